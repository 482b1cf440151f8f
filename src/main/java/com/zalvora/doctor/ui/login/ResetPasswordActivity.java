/*
 * Lets the user change their password by typing the old password, a new one and a confirmation.
 * Three TextWatchers copy each field into a String field. They also recolor that field's underline
 * by whether it has text, and the confirmation watcher recolors the submit button too. The submit
 * button runs commit, which checks that all three values are non-empty and posts them directly to
 * the setPwd endpoint. On success it shows a toast and leaves the screen.
 */
package com.zalvora.doctor.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityResetPasswordBinding;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity {
    private ActivityResetPasswordBinding binding;
    /**
     * Latest text of each password field, written only by the watchers. They stay null until the
     * user first types, which TextUtils.isEmpty in commit treats the same as empty.
     */
    private String oldPass;
    private String newPass;
    private String confirmPass;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created: the only request is made directly in commit through
        // RetrofitClient.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initEvent touches the binding's views, so it must run after inflation and
        // setContentView.
        initEvent();
    }

    private void initEvent() {
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPass = s.toString();
                // The underline switches between two colors: one while the field has any text, the
                // other once it is cleared back to empty.
                binding.view2.setBackgroundColor(Color.parseColor(newPass.length()>0?"#FFB000":"#0a000000"));
            }
        });

        binding.etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPass = s.toString();
                // Same two-color rule for the confirmation field's underline.
                binding.view3.setBackgroundColor( confirmPass.length()>0?Color.parseColor("#FFB000"):Color.parseColor( "#0a000000") );
                // Only the confirmation field drives the submit button's color, so the button
                // looks ready as soon as that field has text, whatever the other two hold.
                binding.btnNextStep.setBackgroundColor(confirmPass.length()>0?Color.parseColor("#FFB000"):Color.parseColor("#FFE7B2"));
            }
        });

        binding.etOldPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                oldPass = s.toString();
                // Same two-color rule for the old-password underline.
                binding.view.setBackgroundColor(Color.parseColor(oldPass.length()>0?"#FFB000":"#0a000000"));
            }
        });
        binding.btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Checks old, new and confirmation in that order and stops at the first empty one with a
     * toast; the first two checks share the same message. The body then carries all three values
     * as oldPwd, pwd and confirmPwd.
     */
    private void commit() {
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtil.showShortToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(newPass)) {
            ToastUtil.showShortToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPass)) {
            ToastUtil.showShortToast("请输入确认密码");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("confirmPwd", confirmPass);
        object.put("oldPwd", oldPass);
        object.put("pwd", newPass);
        // Uses the same setup as LoginPresenter.setPwd: network work on the io scheduler and
        // callbacks on the main thread, where the toast and back navigation must run.
        RetrofitClient.getInstance().setPwd(object).compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(Object bean) {
                        ToastUtil.showShortToast("修改成功");
                        // Going back closes this screen once the change succeeds.
                        onBackPressed();

                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {

                    }
                });


    }
}
