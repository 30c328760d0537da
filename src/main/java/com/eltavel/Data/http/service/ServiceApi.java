/*
 * Retrofit endpoints that each take a full URL per call and return an RxJava 1 Observable of
 * String. They cover multipart uploads of one file part or several, and POSTs with either no body
 * or form-encoded fields taken from a map.
 */
package com.eltavel.Data.http.service;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

public interface ServiceApi {
    // 上传单文件
    @Multipart
    @POST()
    Observable<String> upImg(@Url String url, @Part MultipartBody.Part file);


    @Multipart
    @POST()
    Observable<String> upImg(@Url String url, @Part List<MultipartBody.Part> file);


    @POST()
    Observable<String> postPath(@Url String url);


    // POST METHOD & param is KEY AND VALUE
    @FormUrlEncoded
    @POST()
    Observable<String> postPath(@Url String url,
                                @FieldMap Map<String, Object> params);
}
