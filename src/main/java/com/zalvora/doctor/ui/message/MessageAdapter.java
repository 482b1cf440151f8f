package com.zalvora.doctor.ui.message;

import android.text.TextUtils;

import com.zalvora.doctor.R;
import com.zalvora.doctor.helper.UserHelper;
import com.zalvora.doctor.utils.GlideUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Message rows: type 1 (interaction) shows the sender, the comment and the article; type 2
 * (system) shows the notice.
 */
public class MessageAdapter extends BaseDelegateMultiAdapter<MessageBean, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter(List<MessageBean> data) {
        super(data);
        // The item type is the message type.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<MessageBean>() {
            @Override
            public int getItemType(List<? extends MessageBean> data, int position) {
                return data.get(position).getMessageType();
            }
        });
        getMultiTypeDelegate()
                .addItemType(1, R.layout.item_message_article)
                .addItemType(2, R.layout.item_message_sys);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                GlideUtils.loadRoundImageView(item.getAvatar(), helper.getView(R.id.iv_head));
                // A like carries no comment; its content says what happened.
                helper.setText(R.id.tv_username, item.getUserName())
                        .setText(R.id.tv_hospital, item.getHospitalName())
                        .setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_comment, TextUtils.isEmpty(item.getComment()) ? item.getContent() : item.getComment())
                        .setText(R.id.ic_content, item.getArticleTitle());
                UserHelper.setProfessionText(helper.getView(R.id.tv_position), item.getProfession(), item.getProfessionColor(), item.getProfessionBgColor());
                GlideUtils.loadRoundRectImageView(item.getArticleImage(), helper.getView(R.id.ic_pic), 4);
                break;
            case 2:
                helper.setText(R.id.tv_msg_type, item.getTitle())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, item.getCreateTime());
                break;
            default:
                break;
        }
    }
}
