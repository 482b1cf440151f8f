/*
 * Runs one share to the Weibo client and reports its outcome. On a first start it builds a web
 * page message from the intent extras and sends it. Weibo's answer comes back as a new intent;
 * onNewIntent hands it to the SDK, which calls onResponse, and onResponse shows a toast and closes
 * the screen. When the Weibo app is not installed, a toast is shown and the screen closes without
 * sending anything.
 */
package com.zalvora.doctor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvora.doctor.databinding.ActivityWeiboShareBinding;
import com.zalvora.doctor.utils.ToastUtil;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

/**
 * Shares a web page to Weibo from the extras title, desc, shareUrl and image (a Bitmap), waits
 * for Weibo's answer, then closes.
 */
public class WeiboShareActivity extends Activity implements IWeiboHandler.Response {

    ActivityWeiboShareBinding binding;
    private IWeiboShareAPI mWeiboShareAPI;//新浪微博分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeiboShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The SDK handle is created on every onCreate because both the sending path and the
        // response path below use it.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // A screen rebuilt by the system takes Weibo's answer from its intent instead of sending
        // the share again.
        if (savedInstanceState != null) {
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        } else {
            shareWeibo();
        }
    }

    private void shareWeibo() {
        // The check comes first, so no message is built when there is nothing to send it to.
        if (!mWeiboShareAPI.isWeiboAppInstalled()) {
            ToastUtil.showShortToast("您还没有安装微博");
            finish();
            return;
        }
        Intent intent = getIntent();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies the media object of each share.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = intent.getStringExtra("title");
        mediaObject.description = intent.getStringExtra("desc");
        // getParcelableExtra returns null when no image extra was passed.
        mediaObject.setThumbImage(intent.getParcelableExtra("image"));
        mediaObject.actionUrl = intent.getStringExtra("shareUrl");
        mediaObject.defaultText = "微博分享";

        weiboMessage.mediaObject = mediaObject;

        SendMultiMessageToWeiboRequest sendWeiboRequest = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        sendWeiboRequest.transaction = String.valueOf(System.currentTimeMillis());
        sendWeiboRequest.multiMessage = weiboMessage;

        mWeiboShareAPI.sendRequest(sendWeiboRequest);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo's answer reaches the running screen as a new intent; the SDK reads it and calls
        // onResponse on this handler.
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        //0 成功，1 取消，2 失败
        switch (baseResponse.errCode) {
            case 0:
                ToastUtil.showShortToast("分享成功");
                break;
            case 1:
                ToastUtil.showShortToast("分享取消");
                break;
            case 2:
                ToastUtil.showShortToast("分享失败");
                break;
        }
        // Every response ends the screen, including a code outside 0 to 2, which shows no toast.
        finish();
    }
}
