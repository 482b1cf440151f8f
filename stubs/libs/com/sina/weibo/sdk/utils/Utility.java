// Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.utils.Utility (not served here).
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
