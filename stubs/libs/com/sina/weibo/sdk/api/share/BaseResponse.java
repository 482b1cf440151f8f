// Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.share.BaseResponse (not served here):
// the Weibo app's answer to a share (0 success, 1 cancel, 2 fail).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
