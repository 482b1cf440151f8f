/*
 * Shows a single image, loaded from a URL passed in the launching intent, under a title bar with
 * an empty title.
 */
package com.zalvora.doctor.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityPhotoBinding;
import com.zalvora.doctor.utils.GlideUtils;

public class PhotoActivity extends BaseActivity {

    ActivityPhotoBinding binding;
    private static final String PHOTO_URL = "photo_url";

    /**
     * Starts the screen from any context and stores the URL under PHOTO_URL for onCreate to read.
     */
    public static void start(String url, Context mContext) {
        Intent intent = new Intent(mContext, PhotoActivity.class);
        intent.putExtra(PHOTO_URL, url);
        mContext.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reads the URL back with the same key that start() used and hands it to GlideUtils for
        // the photo view.
        GlideUtils.loadImageView(getIntent().getStringExtra(PHOTO_URL), binding.photoView);
        showTitleBar("");
    }
}
