/*
 * A full-width share popup, 222 dp high, with moment, WeChat and Weibo entries and a cancel entry.
 * Each of the three share entries passes the tapped view to the listener given by setListener and
 * then dismisses, so the caller uses the view to tell the entries apart. The setters hold the
 * share data (url, title, content, imageUrl) that getBitmap uses. getBitmap loads imageUrl as a
 * bitmap and hands it to the WeChat share helper for types 1 and 2, or to WeiboShareActivity for
 * type 3.
 */
package com.zalvora.doctor.ui.article.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalvora.doctor.base.BasePopupWindow;
import com.zalvora.doctor.databinding.PopupwindowShareBinding;
import com.zalvora.doctor.utils.ShareUtils;
import com.zalvora.doctor.utils.UIUtils;
import com.zalvora.doctor.wxapi.WeiboShareActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SharePopupWindow extends BasePopupWindow {
    public String url;
    public String title;
    public String content;
    public Bitmap bitmap;
    public String imageUrl;
    public View.OnClickListener listener;
    PopupwindowShareBinding binding;

    public SharePopupWindow(Activity activity) {
        super(activity);
        binding = PopupwindowShareBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setFocusable(true);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(UIUtils.dip2px(222));
        // The listener has to be set before any share entry is tapped, because it is called
        // without a null check.
        binding.tvMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        binding.tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        binding.tvWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sharing starts only after the image has loaded, so a failed load shares nothing and leaves
     * the popup open; a type other than 1, 2 or 3 only dismisses.
     */
    private void getBitmap(int type) {
        Glide.with(context).asBitmap().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide's default behaviour.
                return false;
            }
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (type==1||type==2){
                    ShareUtils.wechatShare(url, title, content, resource, type);
                }else if (type==3){
                    Intent intent = new Intent(context, WeiboShareActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("title",title);
                    bundle.putString("desc",content);
                    bundle.putString("shareUrl",url);
                    // Bitmap is Parcelable, so the whole loaded bitmap travels in the intent
                    // extras.
                    bundle.putParcelable("image",resource);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                dismiss();
                return false;
            }
        }).load(imageUrl)
                .preload(100,100);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
