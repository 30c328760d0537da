/*
 * Builds one Retrofit instance on first use and keeps it, with its OkHttpClient, in static fields
 * shared by every subclass; create turns a service interface into a callable proxy through it. The
 * first call fixes the client, the base URL from _c.AppDomain, the converters and the RxJava call
 * adapter, so changing mOkHttpClient after that has no effect on requests.
 */
package com.eltavel.Data.http;

import com.eltavel.Common._c;
import com.eltavel.Data.http.converterfactory.StringConverter;
import com.eltavel.Data.http.converterfactory.jackson.JacksonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class BaseRetrofit {
    protected static OkHttpClient mOkHttpClient;
    protected static Retrofit mRetrofit;

    public <E> E create(Class<E> service) {
        return getRetrofit().create(service);
    }

    protected static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            // A client assigned before the first call is reused instead of OkHttp3Utils's.
            if(mOkHttpClient == null){
                mOkHttpClient = OkHttp3Utils.getOkHttpClient();
            }
            // Retrofit tries converter factories in the order they were added, so the String
            // converter gets the first chance at String bodies and Jackson handles what it
            // declines.
            mRetrofit = new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .addConverterFactory(StringConverter.StringConverterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(_c.AppDomain)
                    .build();
        }
        return mRetrofit;
    }
}
