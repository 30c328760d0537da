/*
 * Retrofit endpoint declarations for payment requests. Three of the four return a raw ResponseBody
 * Call. The prepay target URL is given on each call, and the unified-order query returns an RxJava
 * 2 Observable of the String body.
 */
package com.eltavel.Data.http.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PayApi {
    @POST()
    Call<ResponseBody> prepay(
            @Url() String url,
            @Body() RequestBody rb);

    @GET("pay/unifiedorder")
    Observable<String> getUnifiedorder(
            @QueryMap() Map<String, Object> params);


    @GET("test/app/pay.do")
    Call<ResponseBody> test();


    @GET("article/top/json")
    Call<ResponseBody> getArticle();
}
