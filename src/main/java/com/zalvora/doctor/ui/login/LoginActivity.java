/*
 * Runs one login screen whose role is picked by the integer pageType (0 to 5): SMS login/register,
 * password login, set password, change bound phone, recover password by SMS, and reset password.
 * changePageType restyles the shared widgets for the current type. The next-step button checks the
 * input and calls a LoginPresenter method chosen by type, and the presenter answers through the
 * LoginView callbacks below. For WeChat login, the button sends an auth request, EventBus delivers
 * the code to wechatCallback, and onResume submits it once. Code-sending types open
 * VerificationCodeActivity with request 100, and a result of 100 is passed up before this screen
 * closes.
 */
package com.zalvora.doctor.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.Constants;
import com.zalvora.doctor.databinding.ActivityLoginBinding;
import com.zalvora.doctor.event.WechatLoginEvent;
import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.home.WebViewActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.ui.mine.UserCertActivity;
import com.zalvora.doctor.utils.CheckLogicUtil;
import com.zalvora.doctor.utils.ToastUtil;
import com.zalvora.doctor.utils.UIUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    ActivityLoginBinding binding;
    /**
     * Back, switch and register links change this in place, so every assignment must be followed
     * by changePageType() to keep the widgets in step.
     */
    private int pageType = 0;//页面所属类型
    /**
     * These are filled only when the screen opens with pageType 5, from intent extras. They go
     * into the reset request, and telPhone then prefills the phone field once the reset succeeds.
     */
    private String telPhone, telCode;//手机号、验证码
    /**
     * This holds the WeChat auth code between the EventBus delivery and the next onResume, which
     * submits it and clears it.
     */
    private String wechatCode;

    /**
     * Request code 100 matches the check in onActivityResult, so a caller that starts this screen
     * also gets resultCode 100 when the login chain ends.
     */
    public static void start(Activity mContext, int type) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("pageType", type);
        mContext.startActivityForResult(intent, 100);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra defaults to 0, the SMS login/register type.
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 2) {//设置登录密码页面需要清空手机号输入值
            binding.etPhoneNumber.setText("");
        }
        if (pageType == 5) {
            telPhone = getIntent().getStringExtra("telPhone");
            telCode = getIntent().getStringExtra("telCode");
        }
        // The listeners are attached before changePageType runs, so the text it clears in type 5
        // already passes through the watchers. EventBus is registered last and unregistered in
        // onDestroy.
        initEvent();
        changePageType();
        EventBus.getDefault().register(this);//注册eventbus
    }

    private void initEvent() {
        binding.btnNextStep.setOnClickListener(view -> {
            UIUtils.hideSystemKeyBoard(mContext, binding.etPassword);
            // Types 0, 3 and 4 need only a phone number. The number must be non-empty and pass
            // CheckLogicUtil.isPhone before sendCode gets it with the type; success arrives in
            // sendCodeSuccess.
            if (pageType == 0 || pageType == 3 || pageType == 4) {
                String phone = binding.etPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请输入手机号");
                    return;
                }
                if (!CheckLogicUtil.isPhone(phone)) {
                    ToastUtil.showShortToast("请输入正确手机号");
                    return;
                }
                mPresenter.sendCode(phone, pageType);
            } else if (pageType == 1) {//密码登录
                String phone = binding.etPhoneNumber.getText().toString();
                String password = binding.etPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请输入手机号");
                    return;
                }
                if (!CheckLogicUtil.isPhone(phone)) {
                    ToastUtil.showShortToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShortToast("请输入密码");
                    return;
                }
                // The last argument is 2 on this path and 4 on the WeChat path in onResume.
                mPresenter.login(phone, password, 2);
            } else if (pageType == 2) {//设置登录密码
                // In type 2 the phone field is relabelled as the first password entry (see its
                // hint in changePageType), so its text is read as the password.
                String password = binding.etPhoneNumber.getText().toString();
                String passwordConfirm = binding.etPassword.getText().toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordConfirm)) {
                    ToastUtil.showShortToast("请输入密码");
                    return;
                }
                if (!password.equals(passwordConfirm)) {
                    ToastUtil.showShortToast("两次密码不一致");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("pwd", password);
                object.put("confirmPwd", password);
                mPresenter.setPwd(object);
            } else if (pageType == 5) {//忘记重设密码
                // This reuses the fields in the same way as type 2, pairing the new password with
                // the phone and code passed in when this screen was opened.
                String password = binding.etPhoneNumber.getText().toString();
                String passwordConfirm = binding.etPassword.getText().toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordConfirm)) {
                    ToastUtil.showShortToast("请输入密码");
                    return;
                }
                if (!password.equals(passwordConfirm)) {
                    ToastUtil.showShortToast("两次密码不一致");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("code", telCode);
                object.put("tel", telPhone);
                object.put("password", password);
                mPresenter.confirmPwd(object);
            }
        });
        // In types 1 and 4, Back steps within this screen (1 to 0, 4 to 1). Type 2 goes home, and
        // types 3 and 5 close the screen. Type 0 hides the back icon, so it has no branch.
        binding.ivBack.setOnClickListener(view -> {
            if (pageType == 1) {
                pageType = 0;
                changePageType();
            } else if (pageType == 2) {
                HomeActivity.start(LoginActivity.this);
                finish();
            } else if (pageType == 3) {
                finish();
            } else if (pageType == 4) {
                pageType = 1;
                changePageType();
            } else if (pageType == 5) {
                finish();
            }
        });
        // This link is visible only in types 0 and 1: it moves 0 to password login and 1 to
        // password recovery. Other types hide it, so it needs no other branch.
        binding.tvLoginChange.setOnClickListener(view -> {
            if (pageType == 0) {
                pageType = 1;
                changePageType();
            } else if (pageType == 1) {
                pageType = 4;
                changePageType();
            }
        });
        // The register link is shown only in type 1 and returns to the SMS login/register type 0.
        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageType = 0;
                changePageType();
            }
        });
        //监听手机号输入框，控制控件的颜色
        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                // The underline turns accent-coloured while the field is non-empty. The button
                // colour follows this field only in types 0, 3 and 4, and follows the password
                // field in types 1, 2 and 5. For example, typing a phone number in type 1 colours
                // only the underline.
                binding.view.setBackgroundColor(value.length() > 0 ? Color.parseColor("#FFB000") : Color.parseColor("#0a000000"));

                if (pageType == 0 || pageType == 3 || pageType == 4) {
                    binding.btnNextStep.setBackgroundColor(value.length() > 0 ? Color.parseColor("#FFB000") : Color.parseColor("#FFE7B2"));
                }
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                binding.view2.setBackgroundColor(value.length() > 0 ? Color.parseColor("#FFB000") : Color.parseColor("#0a000000"));
                if (pageType == 2 || pageType == 1 || pageType == 5) {
                    binding.btnNextStep.setBackgroundColor(value.length() > 0 ? Color.parseColor("#FFB000") : Color.parseColor("#FFE7B2"));
                }
            }
        });
        binding.ivWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wechatLogin();
            }
        });
        binding.tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service agreement and privacy links open their pages in the in-app
                // WebViewActivity.
                WebViewActivity.start(mContext, "https://doctor.portal.example/protocol/service");
            }
        });
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(mContext, "https://doctor.portal.example/protocol/private");
            }
        });
    }

    /**
     * 根据页面类型更换不同的UI
     */
    private void changePageType() {
        // Each branch sets only the widgets it lists, and the rest keep what the previous type
        // left. A new widget therefore has to be set in every branch.
        if (pageType == 0) {//短信登录/注册
            binding.tvTitle.setText("手机号登录/注册");
            binding.ivWechatLogin.setVisibility(View.VISIBLE);
            binding.tvOtherLogin.setVisibility(View.VISIBLE);
            binding.tvAreaCode.setVisibility(View.VISIBLE);
            binding.tvLoginChange.setVisibility(View.VISIBLE);
            binding.tvOtherLogin.setVisibility(View.VISIBLE);
            binding.tvLoginChange.setText("密码登录");
            binding.etPassword.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.GONE);
            binding.tvRegister.setVisibility(View.GONE);
            binding.tvPrivate.setVisibility(View.VISIBLE);
            binding.btnNextStep.setText("下一步");
        } else if (pageType == 1) {//密码登录
            binding.tvTitle.setText("密码登录");
            binding.tvAreaCode.setVisibility(View.GONE);
            binding.tvLoginChange.setVisibility(View.VISIBLE);
            binding.tvLoginChange.setText("找回密码");
            binding.tvRegister.setVisibility(View.VISIBLE);
            binding.tvOtherLogin.setVisibility(View.GONE);
            binding.ivWechatLogin.setVisibility(View.GONE);
            binding.etPassword.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.VISIBLE);
            // Type 1 restores the phone input type and hints because types 2 and 5 turn the phone
            // field into a password field, and setPwdSuccess moves type 5 to type 1.
            binding.etPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.etPhoneNumber.setHint("请输入手机号");
            binding.etPassword.setHint("请输入密码");
            binding.tvPrivate.setVisibility(View.VISIBLE);
            binding.btnNextStep.setText("登录");
        } else if (pageType == 2) {//设置登录密码
            binding.tvTitle.setText("设置登录密码");
            binding.tvAreaCode.setVisibility(View.GONE);
            binding.tvLoginChange.setVisibility(View.GONE);
            binding.tvOtherLogin.setVisibility(View.GONE);
            binding.ivWechatLogin.setVisibility(View.GONE);
            binding.etPassword.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.etPhoneNumber.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.etPhoneNumber.setHint("请输入登录密码");
            binding.etPassword.setHint("请再次输入登录密码");
            binding.tvPrivate.setVisibility(View.GONE);
            binding.tvRegister.setVisibility(View.GONE);
            binding.btnNextStep.setText("下一步");
        } else if (pageType == 3) {//更换绑定手机号
            binding.tvTitle.setText("更换绑定手机号");
            binding.ivWechatLogin.setVisibility(View.GONE);
            binding.tvOtherLogin.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.tvAreaCode.setVisibility(View.VISIBLE);
            binding.tvLoginChange.setVisibility(View.GONE);
            binding.tvOtherLogin.setVisibility(View.GONE);
            binding.etPassword.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);
            binding.tvPrivate.setVisibility(View.GONE);
            binding.tvRegister.setVisibility(View.GONE);
            binding.btnNextStep.setText("下一步");
        } else if (pageType == 4) {//找回密码，手机号发送验证码
            binding.tvTitle.setText("找回密码");
            binding.ivWechatLogin.setVisibility(View.GONE);
            binding.tvOtherLogin.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.tvAreaCode.setVisibility(View.VISIBLE);
            binding.tvLoginChange.setVisibility(View.GONE);
            binding.tvOtherLogin.setVisibility(View.GONE);
            binding.tvLoginChange.setText("密码登录");
            binding.etPassword.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);
            binding.tvPrivate.setVisibility(View.GONE);
            binding.tvRegister.setVisibility(View.GONE);
            binding.btnNextStep.setText("下一步");
        } else if (pageType == 5) {//忘记重设密码页
            binding.tvTitle.setText("重设登录密码");
            binding.tvAreaCode.setVisibility(View.GONE);
            binding.tvLoginChange.setVisibility(View.GONE);
            binding.tvOtherLogin.setVisibility(View.GONE);
            binding.ivWechatLogin.setVisibility(View.GONE);
            binding.etPassword.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.etPhoneNumber.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.etPhoneNumber.setHint("请输入登录密码");
            binding.etPassword.setHint("请再次输入登录密码");
            binding.tvPrivate.setVisibility(View.GONE);
            binding.tvRegister.setVisibility(View.GONE);
            binding.btnNextStep.setText("下一步");
            // Only the confirm field is cleared here; the first field keeps its text.
            binding.etPassword.setText("");
        }
    }

    //获取验证码成功
    @Override
    public void sendCodeSuccess() {
        // The phone number is read from the field when the code has been sent. unionId is
        // forwarded only when the presenter holds one, and pageType lets the verification screen
        // choose its flow.
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        intent.putExtra("tel", binding.etPhoneNumber.getText().toString());
        if (!TextUtils.isEmpty(mPresenter.unionId)) {
            intent.putExtra("unionId", mPresenter.unionId);
        }
        intent.putExtra("pageType", pageType);//传递页面类型过去用来判断逻辑
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 from the verification chain is passed up as 100 and closes this screen;
        // any other result leaves it open.
        if (requestCode == 100 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    private void wechatLogin() {
        // Without the WeChat client installed, a toast is shown and no auth request is sent.
        boolean isWXAppInstalled = Constants.iwxapi.isWXAppInstalled();//判断设备是否安装微信客户端
        if (!isWXAppInstalled) {
            ToastUtil.showShortToast("您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            Constants.iwxapi.sendReq(req);
        }
    }

    @Subscribe
    public void wechatCallback(WechatLoginEvent event) {
        // The event can arrive while this screen is paused behind the WeChat client, so the code
        // is only stored here and the login waits for onResume.
        Log.i(TAG, "wechatCallback: " + event.getCode());
        wechatCode = event.getCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(wechatCode)) {
            // The code goes in the password slot with an empty phone and mode 4. Clearing it
            // afterwards stops a later resume from submitting it again.
            mPresenter.login("", wechatCode, 4);
            wechatCode = null;
        }
    }

    @Override
    public void loginSuccess(UserBean data) {
        // Home is opened but this screen is not finished here.
        HomeActivity.start(LoginActivity.this);
    }

    //设置密码成功
    @Override
    public void setPwdSuccess() {
        // After a reset (type 5), the screen switches to password login with the phone number
        // prefilled. Setting a password (type 2) leads to UserCertActivity with pageType 1 and
        // closes this screen. Every other type goes home.
        if (pageType == 5) {//忘记密码重设密码回调
            pageType = 1;
            binding.etPhoneNumber.setText(telPhone);
            changePageType();
        } else if (pageType == 2) {
            Intent intent = new Intent(mContext, UserCertActivity.class);
            intent.putExtra("pageType", 1);
            startActivity(intent);
            finish();
        } else {
            HomeActivity.start(LoginActivity.this);
        }
    }

    @Override
    public void wechatLoginNoRegister() {
        // Only the title changes; pageType and the widgets stay the same. The next step then runs
        // the current type's code flow, and sendCodeSuccess forwards the presenter's unionId.
        binding.tvTitle.setText("绑定手机号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
