/*
 * Shared Retrofit setup and helpers. getRetrofit lazily builds a Retrofit on the OkHttp3Utils
 * client, with string and Jackson converters and an RxJava call adapter. setSubscribe does the
 * work on a new thread and delivers results on the Android main thread. doCookieManagerSync copies
 * persisted cookies into the smtt WebView CookieManager.
 */
package com.eltavel.Data.http;

import android.os.Build;

import com.example.zeylibrary.utils.nor.__App;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.eltavel.Common._c;
import com.eltavel.Data.http.converterfactory.StringConverter;
import com.eltavel.Data.http.converterfactory.jackson.JacksonConverterFactory;
import com.eltavel.Data.http.cookies.PersistentCookieStore;

import java.net.HttpCookie;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitUtils {


    private  static Retrofit mRetrofit;
    private  static OkHttpClient mOkHttpClient;


    protected static Retrofit getRetrofit() {
        if (mRetrofit == null) {

            // 设置网络请求的 retrofit（builder）以及  Converter。

            if(mOkHttpClient==null){
                mOkHttpClient=OkHttp3Utils.getOkHttpClient();
            }

            // Retrofit tries converter factories in the order they are added, so the string
            // converter is consulted before Jackson. The call adapter subscribes calls on a new
            // thread.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(_c.AppDomain)
                    .addConverterFactory(StringConverter.StringConverterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.newThread()))
                    .client(mOkHttpClient)
                    .build();
        }

        return mRetrofit;
    }


    /**
     * 添加线程管理并订阅
     *
     * @param observable  被观测对象
     * @param subscriber  订阅者
     * @param <T> 数据类型
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {

        // subscribeOn puts the request on a new thread, and observeOn delivers every subscriber
        // callback on the main thread, so UI code can run inside it.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()) // 观察者线程调度
                .subscribe(subscriber); //订阅

    }


      /*
     * 同步cookie,使用第三方WebView时，原生的接口请求没有问题，第三方的必须同步用到的cookie
     *  否则cookie会丢失
     *
     */


    public void doCookieManagerSync() {

        List<HttpCookie> cookies = new PersistentCookieStore(__App.getAppContext()).getCookies();

        if (cookies != null) {

            CookieSyncManager cookieManagerSync = CookieSyncManager.createInstance(__App.getAppContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            for (HttpCookie httpCookie : cookies) {

                // Each cookie is rewritten with an explicit domain and path=/ before being set for
                // its own domain. Before Lollipop the change is committed with sync(), and from
                // Lollipop on with flush().
                String cookie = httpCookie.toString() + ";";
                cookie += "domain=" + httpCookie.getDomain() + ";";
                cookie += "path=/;";

                cookieManager.setCookie(httpCookie.getDomain(), cookie);

            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cookieManagerSync.sync();
            } else {
                cookieManager.flush();
            }
        }


    }


}
