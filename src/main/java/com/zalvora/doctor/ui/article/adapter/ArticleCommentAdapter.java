/*
 * Binds comment list rows of five view types. The article, comment and comment-detail types share
 * one comment layout. The number type shows a reply-count header, and the empty type gets only its
 * placeholder layout. For comment rows, the item's fields set the avatar, author, text, counters
 * and like icon, and they decide which delete controls appear. An optional attachment is shown as
 * an image when commentType is 1 and as a video when it is 2. LoadMoreModule lets the list page in
 * more items.
 */
package com.zalvora.doctor.ui.article.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

import com.zalvora.doctor.MyApplication;
import com.zalvora.doctor.R;
import com.zalvora.doctor.helper.UserHelper;
import com.zalvora.doctor.ui.article.bean.CommentBean;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.UIUtils;
import com.zalvora.doctor.widget.CustomTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ArticleCommentAdapter extends BaseMultiItemQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The empty type has no branch in convert, so binding it only inflates its layout.
     */
    public ArticleCommentAdapter(List<CommentBean> data) {
        super(data);
        addItemType(CommentBean.ARTICLE, R.layout.item_article_comment);
        addItemType(CommentBean.COMMENT, R.layout.item_article_comment);
        addItemType(CommentBean.COMMENT_DETAIL,R.layout.item_article_comment);
        addItemType(CommentBean.COMMENT_NUMBER, R.layout.item_comment_number);
        addItemType(CommentBean.EMPTY, R.layout.layout_empty_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        if(item.getItemType() == CommentBean.ARTICLE || item.getItemType() == CommentBean.COMMENT || item.getItemType() == CommentBean.COMMENT_DETAIL){
            Glide.with(MyApplication.getInstance()).load(item.getAvatar()).placeholder(R.mipmap.ic_head_comment).error(R.mipmap.ic_head_comment).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.iv_head));
            // A position-based color fills the picture view, so a blank picture still shows a
            // tint.
            helper.setBackgroundColor(R.id.iv_comment_pic, Color.parseColor(UIUtils.getImageBackgroundColor(helper.getAdapterPosition())));

            // The visibility rules in this chain follow from its conditions. The deleted notice
            // shows only for a comment-detail row whose delFlag is 1. The media block hides when
            // commentType is 0, unless that deleted notice is showing. The delete button shows
            // only when the item's userId matches the stored user id and delFlag is not 1. The
            // reply count and its icon hide on comment rows.
            helper.setText(R.id.tv_doctor_name,item.getUserName()== null?"":item.getUserName())
                    .setText(R.id.tv_hospital,item.getHospitalName() != null?item.getHospitalName():" | "+item.getCureDomain() == null?"":item.getCureDomain())
                    .setGone(R.id.tv_hospital,item.getHospitalName() == null || !TextUtils.isEmpty(item.getIsOfficial()))
                    .setText(R.id.tv_comment,item.getComment())
                    .setGone(R.id.view_comment_delete,item.getItemType() != CommentBean.COMMENT_DETAIL || item.delFlag != 1)
                    .setGone(R.id.layout_media,item.getCommentType()==0 && (item.getItemType() != CommentBean.COMMENT_DETAIL || item.delFlag != 1))
                    .setGone(R.id.iv_comment_pic,item.getCommentType()!=1)
                    .setGone(R.id.video_comment,item.getCommentType()!=2)
                    .setText(R.id.tv_comment_time,item.getCreateTime())
                    .setText(R.id.tv_number,item.getAppendCommentNum() != null ? item.getAppendCommentNum() : "0")
                    .setText(R.id.tv_like_number,item.getAppraiseNum() != null ? item.getAppraiseNum() : "0")
                    .setImageResource(R.id.iv_like,item.isAppraise()?R.mipmap.ic_like_comment2:R.mipmap.ic_like_comment)
                    .setGone(R.id.tv_number,item.itemType == CommentBean.COMMENT)
                    .setGone(R.id.iv_comment,item.itemType == CommentBean.COMMENT)
                    .setGone(R.id.tv_comment_delete,item.getUserId() != SharePreferenceUtil.getUserId() || item.delFlag == 1);
            UserHelper.setProfessionText(helper.getView(R.id.tv_position),item.getProfession(),item.getProfessionColor(),item.getProfessionBgColor());
            // commentType 1 loads a picture. commentType 2 sets up the video player, and any other
            // value loads nothing.
            if (item.getCommentType() == 1) {
                GlideUtils.loadImageView(item.getFileUrl(),helper.getView(R.id.iv_comment_pic));
            }else if (item.getCommentType() == 2) {
                JzvdStd videoComment = helper.getView(R.id.video_comment);
                // The file path is relative, so GlideUtils.baseUrl is prefixed for the video
                // source and again for its poster image.
                videoComment.setUp(GlideUtils.baseUrl+item.getFileUrl(), "", 0, JZMediaSystem.class);
                videoComment.setMediaInterface(JZMediaSystem.class);
                Glide.with(MyApplication.getInstance()).load(GlideUtils.baseUrl+ item.getVideoImage()).centerCrop().into(videoComment.posterImageView);
                videoComment.posterImageView.setBackgroundColor(Color.parseColor(UIUtils.getImageBackgroundColor(helper.getAdapterPosition())));
            }

            // On a comment row that replies to a named user, the plain text set above is replaced
            // by "回复", the name in blue, and then the comment. Both values are HTML-encoded so any
            // markup they contain displays as text.
            if (item.itemType == CommentBean.COMMENT) {
                if(!TextUtils.isEmpty(item.getToUserName()) && item.getToUserId() != null){
                    String content = "回复<font color='#0057FF'>" + TextUtils.htmlEncode(item.getToUserName()) + "</font>" + TextUtils.htmlEncode(item.getComment());
                    ((TextView)helper.getView(R.id.tv_comment)).setText(Html.fromHtml(content));
                }
            }
        }else if(item.itemType == CommentBean.COMMENT_NUMBER){
            // Shows 0 in the header when the reply count is null or empty.
            helper.setText(R.id.tv_comment_number,"全部回复("+(!TextUtils.isEmpty(item.getAppendCommentNum()) ? item.getAppendCommentNum() : 0)+")");
        }

    }
}
