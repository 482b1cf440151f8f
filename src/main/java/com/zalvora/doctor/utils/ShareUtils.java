/*
 * Sends a web page link to WeChat through the shared Constants.iwxapi. The link is wrapped in a
 * WXWebpageObject, then in a WXMediaMessage with its title, description and thumbnail, and then
 * sent as a SendMessageToWX request.
 */
package com.zalvora.doctor.utils;

import android.graphics.Bitmap;

import com.zalvora.doctor.base.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 分享
 */
public class ShareUtils {

    /**
     * Shares a web page to WeChat: type 1 to a chat, 2 to Moments; says so when WeChat is not installed.
     */
    public static void wechatShare(String url, String title, String description, Bitmap thumb, int type) {
        // Constants.iwxapi is used directly, so it has to be set before any share.
        if (!Constants.iwxapi.isWXAppInstalled()) {
            ToastUtil.showShortToast("您的设备未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp makes each request's transaction distinct, so replies can be matched to
        // requests.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any type other than 1, not only 2, goes to Moments.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        Constants.iwxapi.sendReq(req);
    }
}
