package com.zalvora.doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityBindingTelBinding;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.ui.login.LoginActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shows the bound phone number. Changing it runs the login screen's change-phone flow (pageType 3).
 */
public class BindingTelActivity extends BaseActivity {

    ActivityBindingTelBinding binding;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindingTelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitleBar("绑定手机号");
        binding.tvNumber.setText(SharePreferenceUtil.getUserInfo().getMobile());
        // LoginActivity.start opens the flow with request code 100.
        binding.btnChange.setOnClickListener(v -> LoginActivity.start(this, 3));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change that succeeded comes back as result 100, passed up by the verification and
        // login screens. The new number is then read from the server.
        if (requestCode == 100 && resultCode == 100) {
            getUserInfo();
        }
    }

    /**
     * Stores the fresh user info, so other screens also see the new number.
     */
    private void getUserInfo() {
        RetrofitClient.getInstance().getUserInfo()
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        SharePreferenceUtil.saveUserInfo(data);
                        binding.tvNumber.setText(data.getMobile());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }
}
