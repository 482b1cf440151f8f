/*
 * Settings screen that shows the cache size and account bindings and offers logout, password
 * change, phone binding, about, cache clearing and WeChat binding. WeChat binding spans three
 * callbacks. A tap sends an authorization request to the WeChat app, and the result arrives as a
 * WechatLoginEvent whose code is stored in wechatCode. The next onResume then passes that code to
 * bindWechat, which sends it to the server. The EventBus registration made in onCreate is removed
 * in onDestroy, so events reach this screen only while it exists.
 */
package com.zalvora.doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.base.Constants;
import com.zalvora.doctor.databinding.ActivitySettingBinding;
import com.zalvora.doctor.event.WechatLoginEvent;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.ui.login.ResetPasswordActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.mine.view.CancelPopUpWindow;
import com.zalvora.doctor.utils.CleanDataUtils;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {

    ActivitySettingBinding binding;
    /**
     * Authorization code from the last WeChat result; wechatCallback sets it and bindWechat clears
     * it once it has been sent.
     */
    private String wechatCode;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so wechatCallback can receive the WeChat result; paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitleBar("更多设置");
        binding.tvCatchSize.setText(CleanDataUtils.getTotalCacheSize(this));
        binding.ctvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelPopUpWindow cancelPopUpWindow = new CancelPopUpWindow(mContext, "退出当前账号", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the stored session, then starts login in a new task. CLEAR_TASK
                        // removes the existing activities, so pressing back cannot return to this
                        // screen.
                        SharePreferenceUtil.logout();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                cancelPopUpWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
            }
        });
        binding.layoutChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, ResetPasswordActivity.class);
                startActivity(intent);
            }
        });
        binding.layoutBindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelPopUpWindow cancelPopUpWindow = new CancelPopUpWindow(SettingActivity.this, "绑定微信", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the WeChat client installed, no request is sent and only a toast
                        // is shown.
                        if (!Constants.iwxapi.isWXAppInstalled()) {
                            ToastUtil.showShortToast("您的设备未安装微信客户端");
                        } else {
                            final SendAuth.Req req = new SendAuth.Req();
                            // The request carries scope and state values. The reply is not
                            // returned here; it comes back later as a WechatLoginEvent.
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            Constants.iwxapi.sendReq(req);
                        }
                    }
                });
                cancelPopUpWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
            }
        });
        binding.layoutAboutApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        binding.layoutBindTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, BindingTelActivity.class);
                startActivity(intent);
            }
        });
        binding.layoutClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size label is recomputed after clearing rather than being set to a fixed
                // value.
                CleanDataUtils.clearAllCache(mContext);
                ToastUtil.showShortToast("清除缓存成功");
                binding.tvCatchSize.setText(CleanDataUtils.getTotalCacheSize(mContext));
            }
        });
        // The bound-phone label shows only when a mobile number is stored, and the bound-WeChat
        // label only when isBindWX is true; both are read once, when the screen is created.
        UserBean userBean = SharePreferenceUtil.getUserInfo();
        binding.tvBindPhone.setVisibility(TextUtils.isEmpty(userBean.getMobile()) ? View.GONE : View.VISIBLE);
        binding.tvBindWechat.setVisibility(userBean.isBindWX() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void wechatCallback(WechatLoginEvent wechatLoginEvent) {
        Log.i(TAG, "wechatCallback");
        // Only stores the code; the bind request is sent from onResume.
        wechatCode = wechatLoginEvent.getCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Returning from the WeChat app resumes this activity, and a stored code then triggers the
        // bind request; with no code, nothing happens.
        if (!TextUtils.isEmpty(wechatCode)) {
            bindWechat();
        }
    }

    private void bindWechat() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", wechatCode);
        // Cleared before the request so that a second onResume does not send the same code again.
        wechatCode = null;
        RetrofitClient.getInstance().changeWx(jsonObject)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success only a toast is shown; the failure callback below is empty.
                        ToastUtil.showShortToast("绑定成功");
                    }

                    @Override
                    public void complete() {

                    }

                    @Override
                    public void onFailure(Throwable e, String message) {

                    }
                });
    }
}
