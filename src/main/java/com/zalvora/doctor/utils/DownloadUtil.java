/*
 * Downloads a file over HTTP with one shared OkHttp client and writes it as app.apk inside a
 * folder under the app's internal files directory. download queues the request asynchronously and
 * streams the response to disk in 2048-byte chunks. OnDownloadListener receives progress as it
 * goes, then the saved path or a failure. Listener calls come from OkHttp's callback thread rather
 * than the main thread, so a listener that touches views has to post to the UI thread itself.
 */
package com.zalvora.doctor.utils;

import com.zalvora.doctor.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the single instance on the first call; later calls return the same object and its
     * client.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url    下载连接
     * @param saveDir     储存下载文件的目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 服务器返回错误状态时不保存，按下载失败处理
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = isExistDir(saveDir);
                String cmd= "chmod 755 "+ savePath;
                try {
                    Runtime.getRuntime().exec(cmd);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(savePath, "app.apk");
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // Progress is the share of bytes written so far: with total 4096 and sum 1024
                    // it gives 25. It is reported after every chunk, so the same percentage can
                    // arrive several times.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // 未知长度（total 为 -1）时不计算进度
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    // The success callback fires only after the whole body has been written and
                    // flushed; an exception while reading or writing goes to onDownloadFailed
                    // instead.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Builds the target path under the app's files directory and returns it as an absolute path;
     * when mkdirs does not create it, createNewFile is tried on the same path.
     */
    private String isExistDir(String saveDir) throws IOException {
        File file = new File(MyApplication.getInstance().getFilesDir(), saveDir);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Callbacks for one download: onDownloading with a percentage after each chunk, then either
     * onDownloadSuccess with the absolute path of the saved file or onDownloadFailed.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
