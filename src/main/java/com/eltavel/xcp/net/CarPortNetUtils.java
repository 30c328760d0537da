/*
 * Sends four car-port requests through the RetrofitServiceManager builder: a paged list, one
 * item's details, add, and delete. Each method builds its parameter map, takes the URL from a
 * string resource, calls noRSCache on the builder and starts the request with create. Results come
 * back through a SimpleIRetrofitHttp adapter, which first runs the base handler and then forwards
 * the success or the error to the caller's listener, if one was given. No state is kept between
 * calls.
 */
package com.eltavel.xcp.net;

import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class CarPortNetUtils {

    /**
     * pageNo is boxed as an Integer under the key "pageNo"; the outcome reaches the caller only
     * through http.
     */
    public static void getCarPortList(int pageNo, IRetrofitHttp http) {
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        build.noRSCache()
                .noRSCache()
                .setUrl(__App.getString(R.string.car_port_list_url))
                .setMap(params)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The base handler runs before forwarding, so whatever it does still
                        // happens when the caller passed no listener.
                        super.onSuccess(baseBean);
                        // A null listener is allowed: the request still runs and its result is
                        // dropped.
                        if (http != null) {
                            http.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        if (http != null) {
                            http.onThrowable(throwable);
                        }
                    }

                })
                .create();
    }

    /**
     * id is boxed as a Long under the key "id", so the full 64-bit value is put into the
     * parameters.
     */
    public static void getCarPortInform(long id, IRetrofitHttp http) {
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        build.noRSCache()
                .noRSCache()
                .setUrl(__App.getString(R.string.get_car_form_url))
                .setMap(params)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (http != null) {
                            http.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        if (http != null) {
                            http.onThrowable(throwable);
                        }
                    }

                })
                .create();
    }


    /**
     * Unlike the other methods, the caller supplies the whole parameter map and it is passed as
     * is; the raw Map type means no key or value types are checked here.
     */
    public static void addCarPort(Map params, IRetrofitHttp http) {
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        build.noRSCache()
                .noRSCache()
                .setUrl(__App.getString(R.string.add_car_form_url))
                .setMap(params)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (http != null) {
                            http.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        if (http != null) {
                            http.onThrowable(throwable);
                        }
                    }

                })
                .create();
    }

    /**
     * Same shape as getCarPortInform, with "id" as the only parameter; only the URL resource
     * differs.
     */
    public static void delCarPort(long id, IRetrofitHttp http) {
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        build.noRSCache()
                .noRSCache()
                .setUrl(__App.getString(R.string.del_car_form_url))
                .setMap(params)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (http != null) {
                            http.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        if (http != null) {
                            http.onThrowable(throwable);
                        }
                    }

                })
                .create();
    }

}
