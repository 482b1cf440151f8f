package com.zalvora.doctor.cos;

import com.zalvora.doctor.net.BaseObserver;
import com.zalvora.doctor.net.RetrofitClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件存储: keeps the COS token and puts files into the store under BASE_URL + "/cos/".
 */
public class CosHelper {
    private static CosHelper cosHelper;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * uploadFile is called on the main thread, where Android forbids network access, so the upload
     * runs on this thread while the caller waits for it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile String token;

    public static CosHelper getInstance() {
        if (cosHelper == null) {
            cosHelper = new CosHelper();
        }
        return cosHelper;
    }

    private CosHelper() {
    }

    /**
     * 获取COS token, kept for the uploads that follow.
     */
    public void getCosSetting() {
        RetrofitClient.getInstance().getCOSToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        token = data;
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    /**
     * 上传文件
     *
     * @param localPath 本地文件路径
     * @return the file's absolute URL, or null when the upload failed
     */
    public String uploadFile(String localPath) {
        try {
            return executor.submit(() -> putFile(localPath)).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String putFile(String localPath) throws IOException {
        // A screen may upload before any getCosSetting() reply has arrived (the certification screen
        // opens before home for a new user), so the token is fetched here when none is kept yet.
        if (token == null) {
            token = RetrofitClient.getInstance().getCOSToken().blockingFirst().getData();
        }
        File file = new File(localPath);
        String name = file.getName();
        String key = "upload/" + UUID.randomUUID() + "." + name.substring(name.lastIndexOf(".") + 1);
        String url = RetrofitClient.BASE_URL + "/cos/" + key;
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", token)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            return response.isSuccessful() ? url : null;
        }
    }
}
