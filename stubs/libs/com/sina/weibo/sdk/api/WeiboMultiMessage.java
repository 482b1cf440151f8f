// Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.WeiboMultiMessage (not served here).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
