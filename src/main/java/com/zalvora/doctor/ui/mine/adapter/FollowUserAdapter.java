/*
 * Binds user records to list rows. Each row shows an avatar with a placeholder, the name, the
 * hospital or cure domain, a profession tag and a follow button styled from isAttention.
 * Implementing LoadMoreModule lets the base adapter page in more users at the end of the list.
 */
package com.zalvora.doctor.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.zalvora.doctor.R;
import com.zalvora.doctor.helper.UserHelper;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.UIUtils;
import com.zalvora.doctor.widget.CustomTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FollowUserAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements LoadMoreModule {


    public FollowUserAdapter(List<UserBean> data) {
        super(R.layout.item_follow_user, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        GlideUtils.loadRoundRectImageViewWithPlaceHolder(item.getAvatar(), holder.getView(R.id.iv_head), 16, R.mipmap.ic_head_doc_top);
        // The hospital falls back to the cure domain when it is null, and a null name becomes an
        // empty string. Rows with a non-empty isOfficial hide both the position and hospital
        // views, since setGone with true hides the view.
        holder.setText(R.id.tv_name, item.getUserName() != null ? item.getUserName() : "").setText(R.id.tv_hospital, item.getHospitalName() != null ? item.getHospitalName() : item.getCureDomain())
                .setGone(R.id.tv_position, !TextUtils.isEmpty(item.getIsOfficial())).setGone(R.id.tv_hospital, !TextUtils.isEmpty(item.getIsOfficial()));
        UserHelper.setProfessionText(holder.getView(R.id.tv_position), item.getProfession(), item.getProfessionColor(), item.getProfessionBgColor());
        CustomTextView tv_follow = holder.getView(R.id.ctv_follow);
        // Both branches set the text, the text colour and a 1dp stroke, so a recycled row never
        // keeps the other state's look. A followed user gets gray styling with the followed label,
        // and any other user gets amber styling with the follow label.
        if (item.isAttention()) {
            tv_follow.setTextColor(Color.parseColor("#CCCCCC"));
            tv_follow.setStrokeColorAndWidth(UIUtils.dip2px(1), Color.parseColor("#CCCCCC"));
            tv_follow.setText("已关注");
        } else {
            tv_follow.setTextColor(Color.parseColor("#FFB000"));
            tv_follow.setStrokeColorAndWidth(UIUtils.dip2px(1), Color.parseColor("#FFB000"));
            tv_follow.setText("关注");
        }
    }
}
