/*
 * Lays out tag chips whose look depends on a mode field: modes 2 and 3 style each tag by its
 * selected flag, mode 1 shows delete icons for editing, and any other value shows plain chips.
 * move reorders the list in place, and setType switches modes by redrawing every row.
 */
package com.zalvora.doctor.ui.home.adapter;

import android.graphics.Color;

import com.zalvora.doctor.R;
import com.zalvora.doctor.ui.home.bean.TagBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public class TagReAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    private int type = 0;// 0:默认，1编辑

    public TagReAdapter(List<TagBean> data,int type) {
        super(R.layout.item_tag_re, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, TagBean bean) {
        holder.setText(R.id.tv_tag_name,bean.getName());
        // In mode 2 the icon is hidden, while in mode 3 it shows; selected tags get the grey
        // background, grey add icon and faded text.
        if (type == 2 || type == 3){    //按选中状态显示
            if (!bean.isSelect()) {
                holder.setBackgroundResource(R.id.layout_tag,R.drawable.shape_round_rect_white_board);
                holder.setGone(R.id.iv_delete,type == 2).setImageResource(R.id.iv_delete,R.mipmap.ic_add)
                        .setTextColor(R.id.tv_tag_name, Color.parseColor("#262626"));
            }else{
                holder.setBackgroundResource(R.id.layout_tag,R.drawable.shape_round_rect_tag_gray);
                holder.setGone(R.id.iv_delete,type == 2)
                        .setImageResource(R.id.iv_delete,R.mipmap.ic_add_gray)
                        .setTextColor(R.id.tv_tag_name,Color.parseColor("#CCCCCC"));
            }
        }else if (type == 1){   //编辑模式
            // The two fixed tag names keep a lighter background and never show a delete icon, so
            // only the other tags look removable.
            if(bean.getName().equals("精选") || bean.getName().equals("关注")){
                holder.setBackgroundResource(R.id.layout_tag,R.drawable.shape_round_rect_light_yellow);
                holder.setGone(R.id.iv_delete,true);
            }else{
                holder.setBackgroundResource(R.id.layout_tag,R.drawable.shape_round_rect_yellow);
                holder.setGone(R.id.iv_delete,false)
                        .setImageResource(R.id.iv_delete,R.mipmap.ic_et_delete);
            }
        }else{
            holder.setBackgroundResource(R.id.layout_tag,R.drawable.shape_round_rect_yellow);
            holder.setGone(R.id.iv_delete,true);
        }
    }

    /**
     * Shifts one item by swapping neighbours, so moving index 1 to 3 in [A,B,C,D] gives [A,C,D,B];
     * equal positions swap nothing but still report a move.
     */
    public void move(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        }

        if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setType(int type){
        this.type = type;
        notifyDataSetChanged();
    }
}
