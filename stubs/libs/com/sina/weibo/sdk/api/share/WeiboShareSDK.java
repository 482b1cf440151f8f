// Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK (not served here).
// Whether Weibo is installed is read from the package manager; a share starts the Weibo app's share
// activity with the page; the app's answer comes back as an Intent carrying the error code.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WebpageObject;

public class WeiboShareSDK {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final String EXTRA_ERRCODE = "_weibo_resp_errcode";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new WeiboShareAPI(context, appKey);
    }

    private static class WeiboShareAPI implements IWeiboShareAPI {
        private final Context context;
        private final String appKey;

        WeiboShareAPI(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
            if (!isWeiboAppInstalled()) {
                return false;
            }
            WebpageObject page = request.multiMessage.mediaObject;
            // The stub shares through a plain ACTION_SEND text Intent aimed at the Weibo package,
            // with the page fields as extras, where the real SDK sends its own share request to
            // the Weibo app.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(WEIBO_PACKAGE);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, page.title);
            intent.putExtra(Intent.EXTRA_TEXT, page.defaultText + " " + page.title + " " + page.actionUrl);
            intent.putExtra("appKey", appKey);
            intent.putExtra("transaction", request.transaction);
            intent.putExtra("identify", page.identify);
            intent.putExtra("description", page.description);
            intent.putExtra("thumbData", page.thumbData);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (!intent.hasExtra(EXTRA_ERRCODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERRCODE, 0);
            handler.onResponse(response);
            return true;
        }
    }
}
