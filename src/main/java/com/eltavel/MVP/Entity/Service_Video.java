/*
 * Fetches playback URLs for a video by id. requestVideoUrl sends the qid through the shared
 * Retrofit builder and unpacks the high- and standard-definition player URLs from the JSON reply.
 * It reports the outcome to an OnRequestVideoUrlListener, which may be null.
 */
package com.eltavel.MVP.Entity;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.VideoPlayBean;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class Service_Video {
    /**
     * 请求视频地址的回调监听器
     */
    public interface OnRequestVideoUrlListener {
        /**
         * Receives the two player URLs, high definition first, then standard definition.
         */
        void onSuccess(String hdUrl, String sdUrl);
        void onThrowable(Throwable throwable);
        void onFailure(String msg);

        /**
         * Holds a caller-supplied sign string exposed through getSign; its callbacks only read
         * that value into a local and have no other effect.
         */
        class SimpleOnRequestVideoUrlListener implements OnRequestVideoUrlListener {

            private String sign;

            public SimpleOnRequestVideoUrlListener(String sign) {
                this.sign = sign;
            }

            public String getSign() {
                return sign;
            }

            @Override
            public void onSuccess(String hdUrl, String sdUrl) {
                String sign = getSign();
            }

            @Override
            public void onThrowable(Throwable throwable) {
                String sign = getSign();
            }

            @Override
            public void onFailure(String msg) {
                String sign = getSign();
            }
        }
    }

    /**
     * The qid is sent under the key "qid" with caching turned off through noRSCache, and the
     * listener is checked for null before every call.
     */
    public static void requestVideoUrl(String qid, final OnRequestVideoUrlListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("qid", qid);
        new RetrofitServiceManager.Build()
                .setUrl(R.string.get_video_url)
                .noRSCache()
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // isCode picks the outcome: true parses the payload and reports both URLs,
                        // false hands the server message to onFailure.
                        if(bean.isCode()){
                            // The reply JSON is expected to hold result.hd.playerUrl and
                            // result.sd.playerUrl; the chained getters assume every level is
                            // present.
                            VideoPlayBean result = __Type2.json2Object(bean.getJsonStr(), VideoPlayBean.class);
                            String httpUrl = result.getResult().getHd().getPlayerUrl();
                            String lowUrl = result.getResult().getSd().getPlayerUrl();

                            if(listener != null)
                                listener.onSuccess(httpUrl,lowUrl);
                        }else{
                            if(listener != null)
                                listener.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // The base handling runs first, then the throwable goes to the listener,
                        // so transport errors reach onThrowable, never onFailure.
                        super.onThrowable(throwable);
                        if(listener != null)
                            listener.onThrowable(throwable);
                    }
                }).create();
    }
}
