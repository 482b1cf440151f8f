// Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest
// (not served here).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
