/*
 * Shows each SubjectBean as an image row, loading the bean's image through GlideUtils and tinting
 * the image view's background.
 */
package com.zalvora.doctor.ui.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.zalvora.doctor.R;
import com.zalvora.doctor.ui.home.bean.SubjectBean;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {


    public SubjectAdapter(List<SubjectBean> data) {
        super(R.layout.item_subjects,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectBean bean) {
        ImageView imageView = holder.getView(R.id.iv_subject);
        GlideUtils.loadImageView(bean.getImage(),imageView);
        // The colour string comes from UIUtils for the holder's adapter position, so the tint
        // depends on where the row sits, not on the bean.
        holder.setBackgroundColor(R.id.iv_subject, Color.parseColor(UIUtils.getImageBackgroundColor(holder.getAdapterPosition())));
    }

}
