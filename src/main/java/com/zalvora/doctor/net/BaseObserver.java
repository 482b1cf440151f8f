/*
 * Base RxJava observer for BaseResponse results. It turns the response code into onSuccess,
 * onFailure or a forced logout, and it calls complete() after onError or onComplete.
 */
package com.zalvora.doctor.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalvora.doctor.event.LogOutEvent;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 接口基类
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> response) {

        // The whole response is logged only in a debuggable build.
        if (RetrofitClient.debuggable()) {
            Log.i("TAG", "onNext: "+ JSON.toJSONString(response));
        }
        // Codes 8 and 3 pass the payload to onSuccess. Code 6 clears the login and posts
        // LogOutEvent without calling either callback. Code 5 with that exact message also counts
        // as success. Anything else shows the message as a toast and calls onFailure with a null
        // throwable.
        if (response.getCode() == 8 || response.getCode() == 3) {
            onSuccess(response.getData());
        }
        else if (response.getCode() == 6) {
            //token失效 退出
            SharePreferenceUtil.logout();
            EventBus.getDefault().post(new LogOutEvent());
        }else if (response.getCode() == 5&&response.getMsg().equals("用户还未绑定微信")){
            //用户还未绑定微信
            onSuccess(response.getData());
        }else {
            ToastUtil.showShortToast(response.getMsg());
            onFailure(null, response.getMsg());
        }
    }

    /**
     * Transport and parsing errors reach onFailure with the throwable, then complete().
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(e, e.getMessage());
        // onNext never calls complete(), so subclasses get it only once the stream ends or fails.
        complete();
    }

    @Override
    public void onComplete() {
        complete();
    }

    /**
     * 接口调用成功
     */
    public abstract void onSuccess(T response);

    /**
     * 接口调用失败
     */
    public abstract void onFailure(Throwable e, String LogMsg);

    /**
     * 请求结束
     */
    public abstract void complete();
}
