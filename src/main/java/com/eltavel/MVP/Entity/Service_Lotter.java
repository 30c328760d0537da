/*
 * Declares two requests, one sending a caller-built map to the lotto endpoint and one fetching
 * from the activity endpoint, plus a plain implementation. Each request is built with noReadCache,
 * and results are forwarded to the caller's callback after a null check; neither request holds
 * state or shows a dialog.
 */
package com.eltavel.MVP.Entity;

import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.eltavel.R;

import java.util.Map;

public interface Service_Lotter {
    void doLotter(Map p, IRetrofitHttp.SimpleIRetrofitHttp callback);
    void doLoadActivit(IRetrofitHttp.SimpleIRetrofitHttp callback);
    class IService_Lotter implements Service_Lotter{
        /**
         * The caller supplies the whole parameter map, and it goes to the builder unchanged with
         * no keys added or checked.
         */
        @Override
        public void doLotter(Map p, final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            new RetrofitServiceManager.Build()
                    .setMap(p)
                    .setUrl(R.string.lotto_url)//获取抽奖的接口
                    .noReadCache()
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            if (callback !=null)callback.onSuccess(DATA);
                        }


                        @Override
                        public void onThrowable(Throwable throwable) {
                            // The callback receives the throwable.
                            if (callback !=null)callback.onThrowable(throwable);
                        }

                        // Overridden empty in both requests, so the caller's onFinish is never
                        // invoked by these wrappers.
                        @Override
                        public void onFinish() {
                        }
                    }).create();
        }

        @Override
        public void doLoadActivit(final IRetrofitHttp.SimpleIRetrofitHttp callback) {
            // No parameter map is set; only the URL and the noReadCache flag.
            new RetrofitServiceManager.Build()
                    .setUrl(R.string.activit_url)//获取活动的接口
                    .noReadCache()
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean DATA) {
                            if (callback !=null)callback.onSuccess(DATA);
                        }
                        @Override
                        public void onThrowable(Throwable throwable) {
                            // The callback receives the throwable.
                            if (callback !=null)callback.onThrowable(throwable);
                        }

                        @Override
                        public void onFinish() {
                        }
                    }).create();
        }
    }
}
