package com.zalvora.doctor.base;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 常量
 */
public class Constants {
    /**
     * 微信 AppID (placeholder)
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created and registered in MyApplication.onCreate.
     */
    public static IWXAPI iwxapi;
}
