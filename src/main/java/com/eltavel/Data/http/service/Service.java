/*
 * Declares the app's HTTP endpoints as Retrofit methods, each returning an RxJava Observable that
 * emits the raw response body as a String. Instances come from BaseRetrofit.create, and the paths
 * resolve against its base URL. Methods marked @FormUrlEncoded send their map entries or single
 * @Field values as POST form fields.
 */
package com.eltavel.Data.http.service;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface Service {
    @FormUrlEncoded
    @POST("app/cmd/list.do")
    Observable<String> getRecommend(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("app/cmd/list.do")
    Observable<String> getRecommend(@Field("pageNo") Integer pageNo);

    @POST("users/sample-user/repos")
    Observable<String> listRepos();

    @FormUrlEncoded
    @POST("users/sample-user/repos")
    Observable<String> listRepos(@Field("time") long time);

    @POST("app/car/series/newpingce.do")
    Observable<String> doNewPingCE();

    @FormUrlEncoded
    @POST("users/sample-user/repos")
    Observable<String> listRepos(@FieldMap Map<String,Object> params);

    @POST("app/api/getArea.do")
    Observable<String> getArea();

    /**
     * The int id is converted to text and replaces the {id} segment, e.g. 5 gives
     * "auction/5/city.do".
     */
    @POST("auction/{id}/city.do")
    Observable<String> getCity(@Path("id") int id);

    @FormUrlEncoded
    @POST("data/post.do")
    Observable<String> dataPost(@FieldMap Map<String,Object> params);

    /**
     * encoded = true inserts the path as given, so slashes in a value such as "app/cmd/list.do"
     * stay path separators instead of becoming %2F.
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<String> postPath(@Path(value = "path", encoded = true) String path, @FieldMap Map<String,Object> params);

    @POST("{path}")
    Observable<String> postPath(@Path(value = "path", encoded = true) String path);

    /**
     * Sends the same request as the one-argument postPath.
     */
    @POST("{path}")
    Observable<String> postPath0(@Path(value = "path", encoded = true) String path);

    @FormUrlEncoded
    @POST("{path}")
    Observable<String> postPath0(@Path(value = "path", encoded = true) String path, @FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("uc/login.do")
    Observable<String> doLogin(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("uc/logout.do")
    Observable<String> exitLogin(@FieldMap Map<String,Object> params);

    /**
     * The query string is fixed in the URL, so every call sends type=1.
     */
    @GET("uc/get-logined-user.do?type=1")
    Observable<String> checkLogined();

    @FormUrlEncoded
    @POST("api/app_setting.do")
    Observable<String> checkVersion(@FieldMap Map<String,Object> params);
}
