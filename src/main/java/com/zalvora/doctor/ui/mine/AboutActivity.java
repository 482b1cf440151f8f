package com.zalvora.doctor.ui.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityAboutBinding;
import com.zalvora.doctor.update.AppUpdateHelper;

/**
 * Shows the app's version and checks for a newer one on request.
 */
public class AboutActivity extends BaseActivity {

    ActivityAboutBinding binding;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitleBar("关于我们");
        try {
            binding.tvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A check by hand also says so when the app is already the latest version.
        binding.layoutUpdate.setOnClickListener(v -> new AppUpdateHelper(this).startCheckUpdate(true));
    }
}
