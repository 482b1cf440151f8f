package com.zalvora.doctor.base;

import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * 页面基础接口
 */
public interface IBaseView {
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 加载结束, may arrive several times for one load
     */
    void loadComplete();

    /**
     * Ties a request to the screen: the stream is disposed when the screen is destroyed.
     */
    <T> ObservableTransformer<T, T> bindToLife();
}
