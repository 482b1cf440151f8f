package com.zalvora.doctor.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityWebViewBinding;

/**
 * In-app browser for the agreement pages and banner links.
 */
public class WebViewActivity extends BaseActivity {

    ActivityWebViewBinding binding;

    /**
     * The URL is carried in the "url" extra, which onCreate loads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title bar only gives the back arrow; the page shows its own title.
        showTitleBar("");
        binding.web.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView, so back can return through them.
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the WebView's history first, and closes the screen once there is none.
        if (binding.web.canGoBack()) {
            binding.web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
