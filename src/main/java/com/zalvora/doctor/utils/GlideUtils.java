/*
 * Loads remote images into ImageViews with Glide, putting the shared baseUrl in front of every
 * address. The variants differ only in transformation: plain, circle-cropped with a head
 * placeholder, center-cropped with rounded corners, and a banner form with small rounded corners
 * and no caching. All but the banner load through the application instance, so those requests are
 * not tied to an activity's lifecycle.
 */
package com.zalvora.doctor.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.zalvora.doctor.MyApplication;
import com.zalvora.doctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    /**
     * Public and static, so any caller can change it and every later load uses the new prefix; the
     * url argument is appended to it unchanged.
     */
    public static String baseUrl = "";

    public static void loadImageView(String url, ImageView imageView) {
        // Only this method skips empty addresses; the others pass baseUrl plus the url to Glide
        // whatever it holds.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Log.i("Glide", "loadImageView: "+baseUrl+url);
        Glide.with(MyApplication.getInstance()).load(baseUrl + url).into(imageView);
    }

    public static void loadRoundImageView(String url, ImageView imageView) {
        Log.i("Glide ", "loadRoundImageView: "+baseUrl+url);
        Glide.with(MyApplication.getInstance()).load(baseUrl + url).placeholder(R.mipmap.ic_head_mine).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static void loadRoundRectImageView(String url, ImageView imageView,int radius) {
        // The radius goes through UIUtils.dip2px before Glide applies it, after CenterCrop fills
        // the view.
        RoundedCorners roundedCorners = new RoundedCorners(UIUtils.dip2px(radius));
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners);
        Glide.with(MyApplication.getInstance()).load(baseUrl + url).apply(options).into(imageView);
    }
    public static void loadRoundRectImageViewWithPlaceHolder(String url, ImageView imageView, int radius,int holderImageId) {
        RoundedCorners roundedCorners = new RoundedCorners(UIUtils.dip2px(radius));
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners);
        Glide.with(MyApplication.getInstance()).load(baseUrl + url).placeholder(holderImageId).apply(options).into(imageView);
    }

    /**
     * Disk and memory caches are both turned off, so every call fetches the image again; the
     * request follows the lifecycle of the given context.
     */
    public static void loadBannerImage(String url, ImageView imageView, Context context, int width, int height, ColorDrawable holder){
        RoundedCorners roundedCorners = new RoundedCorners(UIUtils.dip2px(4));
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(context)
                .load(baseUrl + url)
                .apply(options)
                .placeholder(holder).into(imageView);
    }
}
