package com.zalvora.doctor.event;

/**
 * 微信授权回调事件, carries the auth code.
 */
public class WechatLoginEvent {
    private String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
