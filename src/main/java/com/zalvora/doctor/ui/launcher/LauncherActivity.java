/*
 * Shows a splash screen drawn under a transparent status bar and, after a one-second delay, routes
 * to the login or home screen. On the first launch no consent flag is stored, so a privacy dialog
 * must be accepted before routing starts. Accepting stores the flag and initializes push. The
 * shared handler holds the delayed routing task, and onDestroy clears it.
 */
package com.zalvora.doctor.ui.launcher;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalvora.doctor.MyApplication;
import com.zalvora.doctor.databinding.ActivityLauncherBinding;
import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.ui.mine.view.NotifyDialog;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.ToastUtil;

public class LauncherActivity extends AppCompatActivity {
    ActivityLauncherBinding binding;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout flags let content draw behind the status bar; setStatusBarColor needs API 21,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //改变状态栏的颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ToastUtil.initToast(this);
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any stored value counts as consent and only null shows the dialog; confirm() stores
        // "true".
        String sharePrefer = SharePreferenceUtil.getString("sharepreference", null);
        if (sharePrefer == null) {//第一次进入app就提示隐私政策
            showPrivacyDialog();
        }else {
            nextPage();
        }
    }

    private void nextPage() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A stored user id of 0 means no logged-in user, so the app opens the login screen
                // in type 0, the SMS login/register screen.
                if (SharePreferenceUtil.getUserId() == 0) {
                    LoginActivity.start(LauncherActivity.this, 0);
                }else {
                    HomeActivity.start(LauncherActivity.this);
                }
                // Finishing removes the splash screen from the back stack, so Back from the next
                // screen does not return here.
                finish();
            }
        }, 1000);
    }

    private void showPrivacyDialog() {
        NotifyDialog notifyDialog = NotifyDialog.getNotifyDialog("温馨提示", "yimei_doctor_pricacy", "不同意", "已阅读并同意", false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the add go through even after state is saved, though the
        // dialog may then be lost on restore.
        transaction.add(notifyDialog, getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
        // Cancel closes the splash screen without routing; only confirm starts the delayed
        // routing.
        notifyDialog.setOnUpdateClick(new NotifyDialog.OnDialogEvent() {
            @Override
            public void confirm() {
                SharePreferenceUtil.saveString("sharepreference", "true");
                nextPage();
                MyApplication.initPushSDK();//用户同意隐私政策后再初始化推送sdk
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed during the delay routes nowhere.
        handler.removeCallbacksAndMessages(null);
    }
}
