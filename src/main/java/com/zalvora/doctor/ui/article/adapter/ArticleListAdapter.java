/*
 * Binds article feed rows. Type 0 is a card whose image height comes from the article's aspect
 * ratio and half the screen width. Any other type is an event row with a picture, title and
 * counts. setScreenWidth must be called before rows bind, because the card image size derives from
 * it. pageType 6 reveals read and comment counts and a pull-article label.
 */
package com.zalvora.doctor.ui.article.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.zalvora.doctor.R;
import com.zalvora.doctor.helper.UserHelper;
import com.zalvora.doctor.ui.article.bean.ArticleBean;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.UIUtils;
import com.zalvora.doctor.widget.CustomTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ArticleListAdapter extends BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read on every card bind to size the image.
     */
    int screenWidth = 0;//屏幕宽度

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Only 6 is tested. Any other value hides the read count, the comment count and the
     * pull-article label.
     */
    private int pageType = 0;

    public ArticleListAdapter(List<ArticleBean> articleBeanList) {
        super(articleBeanList);
        // Any type other than 0 falls into the event branch of convert.
        addItemType(0, R.layout.item_article_list);
        addItemType(1, R.layout.item_article_event);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        int itemType = item.getItemType();
        if (itemType == 0) {
            CardView cv = helper.getView(R.id.cv);

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getDescription())
                    .setText(R.id.tv_username, item.getUserName())
                    .setText(R.id.tv_like, item.getAppraiseNum() + "")
                    .setVisible(R.id.iv_play, item.getArticle_type() == 1)
                    .setImageResource(R.id.iv_like, item.isAppraise() ? R.mipmap.ic_like_list : R.mipmap.ic_unlike_list)
                    .setText(R.id.tv_read_number, item.getHits() + "")
                    .setText(R.id.tv_comment_number, item.getCommentNum() + "")
                    .setVisible(R.id.tv_read_number,pageType == 6)
                    .setVisible(R.id.tv_comment_number,pageType == 6)
                    .setVisible(R.id.tv_pull_article,pageType == 6 && item.getSts() == 4)
                    .setGone(R.id.tv_position,!TextUtils.isEmpty(item.getIsOfficial()));
            GlideUtils.loadRoundImageView(item.getAvatar(), helper.getView(R.id.iv_head));

            UserHelper.setProfessionText(helper.getView(R.id.tv_position),item.getProfession(),item.getProfessionColor(),item.getProfessionBgColor());

            ImageView picView = helper.getView(R.id.iv_article);
            ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
            // Column width is half the screen minus 5dp. For example, a 1080px screen at density 3
            // gives 540 - 15 = 525.
            int itemWidth = screenWidth / 2 - UIUtils.dip2px(5);
            // If either image dimension is unknown, the image is drawn as a square, which also
            // avoids dividing by zero.
            if (item.getImageWidth() == 0 || item.getImageHeight() == 0) {
                layoutParams.height = itemWidth;
            } else {
                // Multiplying before dividing keeps the integer ratio from truncating. For 800x600
                // and a width of 525: 525*800/600 = 700, whereas 800/600 first would give 1 and a
                // height of 525.
                layoutParams.height = itemWidth * item.getImageHeight() / item.getImageWidth();
                Log.i("TAG","width: " + itemWidth + "height:" + layoutParams.height);
            }
            picView.setLayoutParams(layoutParams);

            Glide.with(getContext()).load(item.getImage()).override(layoutParams.width, layoutParams.height).centerCrop().into((ImageView) helper.getView(R.id.iv_article));

            // parseColor throws on an unparseable string. Catching it only leaves the background
            // unset.
            try {
                picView.setBackgroundColor(Color.parseColor(UIUtils.getImageBackgroundColor(helper.getAdapterPosition())));
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            GlideUtils.loadImageView(item.getImage(), helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_content, item.getTitle())
                    .setText(R.id.tv_apprise, item.getAppraiseNum() + "")
                    .setImageResource(R.id.iv_apprise, item.isAppraise() ? R.mipmap.ic_like_list : R.mipmap.ic_unlike_list)
                    .setText(R.id.tv_read, "阅读" + item.getHits())
                    .setText(R.id.tv_comment, "评论" + item.getCommentNum());
        }
    }

    /**
     * Takes effect only for rows bound afterwards. Rows already on screen keep their old
     * visibility until the adapter rebinds them.
     */
    public void setPageType(int pageType){
        this.pageType = pageType;
    }
}
