package com.zalvora.doctor.update;

/**
 * 更新下载状态返回
 */
public interface AppUpdateCallback {

    /**
     * 下载中
     *
     * @param progress 当前进度
     */
    void onDownloading(int progress);

    /**
     * 下载完成
     */
    void onDownloadSuccess();

    /**
     * 下载失败
     */
    void onDownloadFailed();
}
