/*
 * Binds ArticleBean items to item_event_list rows in a recycler list that has load-more support.
 * Each row shows the item's image, title, appraise count and icon, read count and comment count.
 */
package com.zalvora.doctor.ui.event;

import android.graphics.Color;

import com.zalvora.doctor.R;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EventAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> implements LoadMoreModule {

    public EventAdapter(List<ArticleBean> data) {
        super(R.layout.item_event_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        GlideUtils.loadImageView(item.getImage(), helper.getView(R.id.iv_image));
        // The play icon shows only when article_type is 1, and the appraise icon follows
        // isAppraise.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_apprise, item.getAppraiseNum() + "")
                .setVisible(R.id.iv_play, item.getArticle_type() == 1)
                .setImageResource(R.id.iv_apprise, item.isAppraise() ? R.mipmap.ic_like_list : R.mipmap.ic_unlike_list)
                .setText(R.id.tv_read, "阅读" + item.getHits())
                .setText(R.id.tv_comment, "评论" + item.getCommentNum());
        // The image background color is picked by adapter position. Any exception from that lookup
        // or from parseColor is printed, and the row is still bound.
        try {
            helper.setBackgroundColor(R.id.iv_image, Color.parseColor(UIUtils.getImageBackgroundColor(helper.getAdapterPosition())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
