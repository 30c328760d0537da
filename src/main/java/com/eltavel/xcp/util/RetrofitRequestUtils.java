/*
 * Sends app network requests through RetrofitServiceManager.Build with caching off and relays
 * results to a callback supplied by the caller. An inner callback sits between request and caller
 * so that onSuccess is passed on only when bean.isCode() is true.
 */
package com.eltavel.xcp.util;

import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求的统一调用
 *
 */
public class RetrofitRequestUtils {
    /**
     * 请求广告
     */
    public static void requestAdvertising(final IRetrofitHttp.SimpleIRetrofitHttp retrofitHttp) {
        // Only onSuccess is overridden here, so the caller's onThrowable and onFinish are never
        // invoked by this wrapper, and a false isCode produces no call at all.
        new RetrofitServiceManager.Build()
                .noRSCache()//不缓存
                .setUrl(__App.getString(R.string.ad_url))
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        if (bean.isCode()) {
                            retrofitHttp.onSuccess(bean);
                        }
                    }
                })
                .create();
    }

    /**
     * 请求菜单列表
     */
    public static void requestMenuList( final String url,final IRetrofitHttp.SimpleIRetrofitHttp retrofitHttp) {
        // The request carries a single parameter, v = 1.
        Map<String, Object> map = new HashMap<>();
        map.put("v", 1);
        new RetrofitServiceManager.Build()
                .noRSCache()//不缓存
                .setUrl(url)
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        if (bean.isCode()) {
                            retrofitHttp.onSuccess(bean);
                        }
                    }
                    @Override
                    public void onThrowable(Throwable throwable) {
                        // Errors and finish are forwarded unconditionally, unlike onSuccess, which
                        // still depends on isCode.
                        super.onThrowable(throwable);
                        retrofitHttp.onThrowable(throwable);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        retrofitHttp.onFinish();
                    }
                })
                .create();
    }
}
