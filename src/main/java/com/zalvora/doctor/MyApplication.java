/*
 * Sets up process-wide state when the app starts. It keeps the Application in a static field,
 * initializes the preference and toast helpers, and creates the WeChat API object in Constants and
 * registers the app id on it. Push starts only when a stored "sharepreference" value exists, and
 * initPushSDK lets later code start it through the same instance.
 */
package com.zalvora.doctor;

import android.app.Application;

import com.zalvora.doctor.base.Constants;
import com.zalvora.doctor.helper.PushHelper;
import com.zalvora.doctor.utils.SharePreferenceUtil;
import com.zalvora.doctor.utils.ToastUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharePreferenceUtil.init(this);
        ToastUtil.initToast(this);
        Constants.iwxapi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
        Constants.iwxapi.registerApp(Constants.WX_APP_ID);
        // Push starts only once the privacy policy has been accepted (see LauncherActivity).
        if (SharePreferenceUtil.getString("sharepreference", null) != null) {
            initPushSDK();
        }
    }

    public static void initPushSDK() {
        // getInstance is null until onCreate has run, so this works only after that.
        PushHelper.init(getInstance());
    }
}
