/*
 * Builds one shared OkHttpClient with a TokenInterceptor, connection retry, cookies persisted
 * through PersistentCookieStore, and 15-second connect, read and write timeouts.
 */
package com.eltavel.Data.http;

import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Data.http.cookies.JavaNetCookieJar;
import com.eltavel.Data.http.cookies.PersistentCookieStore;
import com.eltavel.Data.http.interceptor.TokenInterceptor;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttp3Utils {

    //超时时间
    public static final int DEFAULT_CONNECT_TIME_OUT = 15;
    public static final int DEFAULT_READ_TIME_OUT = 15;
    public static final int DEFAULT_WRITE_TIME_OUT = 15;

    private static OkHttpClient mOkHttpClient;

    /**
     * 获取OkHttpClient实例，缓存的OkHttpClient为空才会初始化
     *
     * @return OkHttpClient实例
     */
    public static OkHttpClient getOkHttpClient() {
        // The client is built on the first call and reused afterwards, so the interceptor, cookie
        // store and timeouts are fixed from then on.
        if (mOkHttpClient == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.addInterceptor(new TokenInterceptor());

            builder.retryOnConnectionFailure(true);
            // ACCEPT_ALL stores every cookie the server sends, and PersistentCookieStore keeps
            // them across app restarts.
            CookieManager cookieManager = new CookieManager(new PersistentCookieStore(__App.getAppContext()), CookiePolicy.ACCEPT_ALL);
            builder.cookieJar(new JavaNetCookieJar(cookieManager));
            //设置超时
            builder.connectTimeout(DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);

            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }
}
