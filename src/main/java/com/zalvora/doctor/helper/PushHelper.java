/*
 * Registers the device with the Umeng push service, stores the device token it hands back, and
 * later uploads that token to the backend. init must run first: its register callback writes the
 * token under the "device_token" preference key, and saveDeviceTokens reads that key and returns
 * quietly until a non-empty token is there. Each incoming push that builds a notification also
 * posts a MsgRefreshEvent on the default EventBus.
 */
package com.zalvora.doctor.helper;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zalvora.doctor.event.MsgRefreshEvent;
import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 推送工具类
 */
public class PushHelper {

    public static void init(Context context){
        //初始化友盟推送组件
        PushAgent mPushAgent = PushAgent.getInstance(context);
        Log.i("TAG", "开始注册：deviceToken：--> ");
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The key here must match the one read in saveDeviceTokens.
                SharePreferenceUtil.saveString("device_token", deviceToken);
                Log.i("TAG", "注册成功：deviceToken：--> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("TAG", "注册失败：--> " + "s:" + s + ",s1:" + s1);
            }
        });

        mPushAgent.setMessageHandler(new UmengMessageHandler(){
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Posted before the default notification is built, so subscribers refresh their
                // message data on every push handled here.
                EventBus.getDefault().post(new MsgRefreshEvent());
                Log.i("TAG", "getNotification: "+"");
                return super.getNotification(context, uMessage);
            }
        });
    }

    /**
     * 保存设备token
     */
    public static void saveDeviceTokens() {
        String deviceToken = SharePreferenceUtil.getString("device_token", "");
        if (TextUtils.isEmpty(deviceToken)){
            return;
        }
        JSONObject jsonObject = new JSONObject();

        // The stored token gets an "android_" prefix, so a token "abc" is sent as
        // {"deviceTokens":"android_abc"}.
        jsonObject.put("deviceTokens",  "android_" + deviceToken);
        // The client uses a synchronous call adapter, so subscribeOn(io) keeps the request off the
        // calling thread; the empty callbacks below ignore the result.
        RetrofitClient.getInstance().setDeviceTokens(jsonObject)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }
}
