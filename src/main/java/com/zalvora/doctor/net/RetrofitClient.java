/*
 * Builds the single ApiStores instance: an OkHttp client that stamps every request with headers
 * and logs only in debuggable builds, wrapped in Retrofit with a FastJson converter and a
 * synchronous RxJava3 adapter. getInstance creates it lazily, once, and caches it in apiStores.
 * BaseObserver also reads debuggable() to decide whether to log responses.
 */
package com.zalvora.doctor.net;

import android.content.pm.ApplicationInfo;

import com.zalvora.doctor.MyApplication;
import com.zalvora.doctor.net.convert.FastJsonConverterFactory;
import com.zalvora.doctor.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * 网络管理类
 */
public class RetrofitClient {
    /**
     * The system property doctor.baseUrl overrides the default; Retrofit uses this value plus
     * "/api/", so "user/login" resolves to BASE_URL/api/user/login.
     */
    public static final String BASE_URL = System.getProperty("doctor.baseUrl", "https://service.example");// 正式地址
    public static ApiStores apiStores;

    private static RetrofitClient retrofitClient;

    private static final int DEFAULT_TIMEOUT = 20;
    protected OkHttpClient mOkHttpClient;

    /**
     * 单例模式,获取ApiStores
     */
    public static ApiStores getInstance() {
        // Double-checked locking: the outer check skips the lock after the first build, and the
        // inner one stops two threads that both saw null from building two clients.
        if (apiStores == null) {
            synchronized (RetrofitClient.class) {
                if (apiStores == null) {
                    apiStores = new RetrofitClient().initApiStore();
                }
            }
        }
        return apiStores;
    }

    /**
     * 初始化ApiStores，配置okhttp以及rxjava,retrofit,准备就绪
     */
    protected ApiStores initApiStore() {
        if (mOkHttpClient == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies, so only a debuggable build logs them.
            httpLoggingInterceptor.setLevel(debuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            // 日志中不输出登录token
            httpLoggingInterceptor.redactHeader("token");
            // The header interceptor is added before the logging one, so logged requests show the
            // token header, which redactHeader masks.
            mOkHttpClient = new OkHttpClient
                    .Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read from preferences on each request, so a new login
                            // takes effect without rebuilding the client.
                            Request originalRequest = chain.request();
                            okhttp3.Request.Builder requestBuilder = originalRequest.newBuilder()
                                    .addHeader("token", SharePreferenceUtil.getToken())
                                    .addHeader("Connection", "close")

                                    ;

                            Request request = requestBuilder.build();
                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(httpLoggingInterceptor)
                    .build();
        }

        // createSynchronous runs each call on the subscribing thread, so callers choose the thread
        // with subscribeOn.
        Retrofit retrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())//支持RxJava3
                .baseUrl(BASE_URL+"/api/")
                .build();
        return retrofit.create(ApiStores.class);
    }

    /**
     * Whether this is a debuggable build, the only kind that logs request and response bodies.
     */
    static boolean debuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the running app; this needs MyApplication.getInstance()
        // to return the application.
        return (MyApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static RequestBody toRequstBody(String content) {
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }
}
