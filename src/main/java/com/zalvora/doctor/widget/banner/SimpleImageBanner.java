/*
 * Fills the generic banner with one inflated image page for each item in the list it holds.
 */
package com.zalvora.doctor.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zalvora.doctor.R;
import com.zalvora.doctor.ui.home.bean.BannerItem;
import com.zalvora.doctor.utils.GlideUtils;
import com.zalvora.doctor.utils.ViewFindUtils;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * Home banner: one page per BannerItem, showing its image.
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateItemView(int position) {
        // Called once for each page position. It inflates a fresh page, reads the item from the
        // base class's list, and loads its image at the banner's current width and height. A light
        // grey colour drawable is shown until the image arrives.
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        BannerItem item = list.get(position);
        GlideUtils.loadBannerImage(item.getImage(), iv, context, getWidth(), getHeight(),
                new ColorDrawable(Color.parseColor("#EEEEEE")));
        return inflate;
    }
}
