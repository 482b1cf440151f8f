package com.zalvora.doctor.net;

/**
 * @description: 客户端回调的所有接口
 */

public interface ApiCallback {
    /**
     * 成功后回调方法
     */
    void onSuccess(String response);

    /**
     * 失败后回调方法
     */
    void onFailed(String msg);

}
