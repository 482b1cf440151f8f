/*
 * Shows a screen where the user types feedback and submits it. onCreate inflates the binding,
 * makes its root the content view, wires the commit text to addFeedBack and wires the back icon to
 * finish. addFeedBack rejects empty input with a toast. Otherwise it wraps the text in a JSON
 * object and sends it through RetrofitClient, with the request on an io thread and results on the
 * main thread.
 */
package com.zalvora.doctor.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.base.BaseActivity;
import com.zalvora.doctor.base.BasePresenter;
import com.zalvora.doctor.databinding.ActivityFeedbackBinding;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {

    /**
     * Set in onCreate before the click listeners exist, so the handlers can rely on it being
     * non-null.
     */
    ActivityFeedbackBinding binding;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFeedBack();
            }
        });

        binding.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void addFeedBack(){
        // Sent as typed, without trimming. TextUtils.isEmpty only rejects a zero length, so input
        // of just spaces passes the check.
        String content = binding.etFeedback.getText().toString();
        if (TextUtils.isEmpty(content)){
            // Asks the user to enter feedback, and no request is made.
            ToastUtil.showShortToast("请输入意见反馈");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // The request body becomes {"content": "<typed text>"}.
        jsonObject.put("content",content);
        // Success is announced, and the screen closed, only once the server has taken the text.
        RetrofitClient.getInstance().addFeedback(jsonObject).compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Reports a successful submission, then closes this screen.
                        ToastUtil.showShortToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A refusal's message is shown by BaseObserver; a failed request gets this one.
                        if (e != null) {
                            ToastUtil.showShortToast("提交失败");
                        }
                    }

                    // Left empty, so nothing further runs after the success or failure callbacks.
                    @Override
                    public void complete() {
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen calls RetrofitClient directly.
        return null;
    }
}
