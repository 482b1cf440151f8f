/*
 * Renders tag names and highlights only the row whose adapter position equals selectPos, using
 * larger text, a highlight colour and a visible selection marker.
 */
package com.zalvora.doctor.ui.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zalvora.doctor.R;
import com.zalvora.doctor.ui.home.bean.TagBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    /**
     * Position of the highlighted tag; the first row is highlighted until setSelectPos is called.
     */
    private int selectPos = 0;

    public TagAdapter(List<TagBean> data) {
        super(R.layout.item_home_tag,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagBean tagBean) {
        holder.setText(R.id.tv_tag_name,tagBean.getName());
        TextView tv_tag_name = holder.getView(R.id.tv_tag_name);
        if(holder.getAdapterPosition() == selectPos){
            tv_tag_name.setTextSize(20);
            tv_tag_name.setTextColor(Color.parseColor("#FFB000"));
            holder.setVisible(R.id.iv_tag_select,true);
        }else{
            tv_tag_name.setTextSize(16);
            tv_tag_name.setTextColor(Color.parseColor("#525252"));
            holder.setVisible(R.id.iv_tag_select,false);
        }
    }
    /**
     * Every row is rebound so the old highlight is cleared and the new one drawn; a position
     * outside the list leaves no row highlighted.
     */
    public void setSelectPos(int position){
        this.selectPos = position;
        notifyDataSetChanged();
    }
}
