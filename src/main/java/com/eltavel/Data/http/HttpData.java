/*
 * Runs a POST through the Retrofit ServiceApi described by a RetrofitServiceManager.Build,
 * optionally answering from and writing to Dao_Cache. subscribeNew trims parameter keys and
 * derives a cache key from the URL and parameters. It then picks either the caller's Subscriber or
 * a default one that passes the reply on to the build's IRetrofitHttp, and subscribes through
 * setSubscribe. The service proxy is created once from the shared Retrofit instance.
 */
package com.eltavel.Data.http;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Data.DB.Dao_Cache;
import com.eltavel.Data.http.service.ServiceApi;
import com.eltavel.MVP.Dtos.BaseBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class HttpData extends RetrofitUtils {


    // 创建单例
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }

    // 获取单例
    public static HttpData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    protected static final ServiceApi service = getRetrofit().create(ServiceApi.class);


    public Subscriber subscribeNew(RetrofitServiceManager.Build build) {

        boolean isReadCache = build.isReadCache();
        boolean isSaveCache = build.isSaveCache();
        String Url = build.getUrl();

        Map<String, Object> map = build.getMap();

        Map<String, Object> map_d = new HashMap();

        if (map != null) {
            // Keys are trimmed, so " id " and "id" send and cache as the same parameter; a null
            // map gives an empty parameter map.
            for (Map.Entry<String, Object> param : map.entrySet())
                map_d.put(param.getKey().trim(), param.getValue());
        }

        String sss = "_" + __Type2.map2Json(map_d);
        // The cache key is the URL, an underscore and the map2Json text of the trimmed parameters,
        // for example user/info_{"id":5}.
        final String whereParms = Url + sss;

        Subscriber subscriber;
        // A caller-supplied Subscriber replaces the default one, so neither the IRetrofitHttp
        // callbacks nor the cache write happen for that request.
        if (build.getSubscriber() != null) {

            subscriber = build.getSubscriber();

        } else {
            subscriber = new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    if (build.getRetrofitHttp() != null)
                        build.getRetrofitHttp().onFinish();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (build.getRetrofitHttp() != null)
                        build.getRetrofitHttp().onThrowable(e);
                }

                @Override
                public void onNext(String object) {

                    doCookieManagerSync();

                    BaseBean baseBean = new BaseBean(object);

                    if (build.getRetrofitHttp() != null) {
                        build.getRetrofitHttp().onSuccess(baseBean);
                        // Callbacks arrive in a fixed order: BaseBean, raw string, then the parsed
                        // map.
                        build.getRetrofitHttp().onSuccess(object);

//                        在json2Map方法中将服务端传回的数据转换成map类型：
                        build.getRetrofitHttp().onSuccess(__Type2.json2Map(object));

                    }

                    if (isSaveCache) {

                        // Only replies whose BaseBean reports isCode() are cached.
                        if (baseBean.isCode()) {
                            Dao_Cache.save(whereParms, object);
                        }
                    }

                }
            };

        }
        Observable<String> observable;
        // 如果是读缓存
        if (isReadCache==true) {
            Dao_Cache dao_cache = Dao_Cache.find(whereParms);
            // The cached value is used only when an entry exists and isOverdue() returns true;
            // otherwise the request goes to the network.
            if (dao_cache != null&&dao_cache.isOverdue()) {
                observable = Observable.just(dao_cache.getValue());
            } else {
                observable = service.postPath(Url,map_d);

            }

        } else {
            observable = service.postPath(Url,map_d);
        }
        //线程调度
        setSubscribe(observable, subscriber);
        return subscriber;
    }

}
