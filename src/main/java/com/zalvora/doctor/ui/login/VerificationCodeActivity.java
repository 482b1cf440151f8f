/*
 * Collects a six-character SMS code typed into one EditText, mirroring each character into six
 * TextViews and coloring six underline views, and acts as soon as the sixth character arrives. The
 * tel, an optional unionId and pageType come from the launching Intent. pageType decides whether
 * the code logs in, opens LoginActivity for the forgotten-password flow, or changes the phone; a
 * login binds WeChat when a unionId is present and otherwise uses the SMS code. A 60-second
 * countdown starts on open and after each successful resend, and when it ends the timer label acts
 * as a resend button. The LoginView callbacks route to home, to password setup, or back with a
 * result.
 */
package com.zalvora.doctor.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.databinding.ActivityVerificationCodeBinding;
import com.zalvora.doctor.ui.home.HomeActivity;
import com.zalvora.doctor.ui.login.bean.UserBean;
import com.zalvora.doctor.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeActivity extends BaseActivity<LoginPresenter> implements LoginView {
    ActivityVerificationCodeBinding binding;
    private String tel;
    /**
     * Any value other than 0 and 4 makes a full code change the phone number.
     */
    private int pageType;//0登录,4:忘记密码
    /**
     * Digit boxes and underlines in on-screen order. initView fills both lists with six views
     * each, and the text watcher indexes them from 0 to 5.
     */
    private List<TextView> mCodeText = new ArrayList(6);
    private List<View> mLine = new ArrayList<>(6);


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerificationCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tel = getIntent().getStringExtra("tel");
        if (getIntent().hasExtra("unionId")) {
            // unionId must reach the presenter before any code is typed, because a full code with
            // pageType 0 chooses WeChat binding only when it is set.
            mPresenter.unionId = getIntent().getStringExtra("unionId");
        }
        pageType = getIntent().getIntExtra("pageType", 0);
        initView();
        initEditText();

        // No code is requested here; the countdown starts as if one had just been sent.
        startTime();
    }

    private void initView() {
        binding.tvSendNumber.setText("验证码已发送到+86 " + tel);
        mCodeText.add(binding.tvCode01);
        mCodeText.add(binding.tvCode02);
        mCodeText.add(binding.tvCode03);
        mCodeText.add(binding.tvCode04);
        mCodeText.add(binding.tvCode05);
        mCodeText.add(binding.tvCode06);

        mLine.add(binding.view01);
        mLine.add(binding.view02);
        mLine.add(binding.view03);
        mLine.add(binding.view04);
        mLine.add(binding.view05);
        mLine.add(binding.view06);

        binding.etVerificationCode.setFocusable(true);
        binding.etVerificationCode.setFocusableInTouchMode(true);
        binding.etVerificationCode.requestFocus();

        // Opens the keyboard on the focused field so typing can start at once.
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.etVerificationCode, 0);
        // A tap resends only after the countdown has finished and the label shows the resend text;
        // while it shows seconds, taps do nothing. The same pageType is passed, so sendCode picks
        // the matching endpoint.
        binding.tvTimer.setOnClickListener(v -> {
            if(binding.tvTimer.getText().toString().equals("重新获取")){
                mPresenter.sendCode(tel, pageType);
            }
        });

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Paints the underlines once for the still-empty field.
        setLineStatus();
    }


    private void setLineStatus() {
        String str = binding.etVerificationCode.getText().toString().trim();
        for (int i = 0; i < mLine.size(); i++) {
            if (i <= str.length()) {
                mLine.get(i).setBackgroundColor(Color.parseColor("#FFB000"));
            } else {
                mLine.get(i).setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
        }
    }

    private void initEditText() {
        binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // All six boxes are cleared first so deleted characters vanish, then one box is
                // rewritten per remaining character.
                for (int i = 0; i < 6; i++) {
                    mCodeText.get(i).setText("");
                }

                for (int i = 0; i < str.length(); i++) {
                    mCodeText.get(i).setText("" + str.charAt(i));
                }
                setLineStatus();
                // The submit fires whenever an edit makes the length exactly 6, so editing back to
                // six characters sends another request.
                if (str.length() == 6) {
                    if (pageType == 0) {
                        // With a unionId this binds the WeChat account to tel (login type 3);
                        // otherwise it is an SMS-code login (type 1).
                        mPresenter.login(tel, str, TextUtils.isEmpty(mPresenter.unionId) ? 1 : 3);
                    } else if (pageType == 4) {
                        forgetPassword(str);
                    } else {
                        mPresenter.changePhone(tel, str);
                    }

                }
            }
        });
    }


    @Override
    public void sendCodeSuccess() {
        // A successful resend restarts the 60-second countdown.
        startTime();
    }

    private void startTime() {

        // onLoading receives the remaining seconds. onComplete sets the label to the resend text
        // that the timer's click handler compares against.
        TimerUtils.startTimer(60, new TimerUtils.TimerListener() {
            @Override
            public void onLoading(int time) {
                Log.i(TAG, "倒计时：" + time);
                binding.tvTimer.setText(time + "秒");
                binding.tvTimer.setTextColor(Color.parseColor("#AAAAAA"));
            }

            @Override
            public void onComplete() {
                binding.tvTimer.setText("重新获取");
                binding.tvTimer.setTextColor(Color.parseColor("#262626"));
            }
        });
    }




    /**
     * Hands the code to LoginActivity with pageType 5 instead of calling the server here. The
     * phone and code travel as the telPhone and telCode extras.
     */
    public void forgetPassword(String code) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("pageType", 5);
        intent.putExtra("telPhone", tel);
        intent.putExtra("telCode", code);
        startActivity(intent);
    }


    @Override
    public void loginSuccess(UserBean userBean) {
        // Users without a password (isSetPwd 0) go to LoginActivity with type 2 instead of home.
        // Either way this screen closes.
        if (userBean.getIsSetPwd() == 0) {
            LoginActivity.start(this, 2);
            finish();
        } else {
            HomeActivity.start(this);
            finish();
        }
    }


    @Override
    public void setPwdSuccess() {

        // Result code 100 tells the opener the change succeeded; on this screen only changePhone
        // leads to this callback.
        setResult(100);
        finish();


    }

    @Override
    public void wechatLoginNoRegister() {

    }
}
