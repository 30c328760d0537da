package com.eltavel.Data.http;

import android.app.Activity;
import android.app.ProgressDialog;

import com.eltavel.Data.http.exception.FaultException;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MyApplication;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Entry to the app's server calls. Build collects one form request and create() hands it to
 * HttpData, which posts it to _c.AppDomain + url. The subscribe* methods upload one file as the
 * multipart part "file"; the reply carries the stored addresses in result.urlList.
 */
public class RetrofitServiceManager {

    // 上传文件路径(相对 AppDomain)
    public static final String UPLOAD_URL = "image/upload.do";

    /**
     * Uploads the file; listener (may be null) hears the bytes written, on the sending thread.
     * subscriber gets the raw reply body on the main thread.
     */
    public void subscribeImg(File file, CountingRequestBody.Listener listener, Subscriber subscriber) {
        RetrofitUtils.setSubscribe(HttpData.service.upImg(UPLOAD_URL, filePart(file, listener)), subscriber);
    }

    /**
     * Uploads the file while a waiting dialog covers the activity.
     */
    public void subscribeImg(Activity activity, File file, IRetrofitHttp.SimpleIRetrofitHttpT<List<String>> http) {
        ProgressDialog dialog = ProgressDialog.show(activity, null, "上传中...", true, false);
        subscribeImg(file, null, new UrlListSubscriber(http, dialog));
    }

    /**
     * Uploads the file and reports its progress through http.onProgress(bytesWritten, total).
     */
    public void subscribeSingleImgWithProgress(File file, final IRetrofitHttp.SimpleIRetrofitHttpT<List<String>> http) {
        subscribeImg(file, new CountingRequestBody.Listener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength) {
                http.onProgress(bytesWritten, contentLength);
            }
        }, new UrlListSubscriber(http, null));
    }

    private static MultipartBody.Part filePart(File file, CountingRequestBody.Listener listener) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        if (listener != null) {
            body = new CountingRequestBody(body, listener);
        }
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /**
     * Hands result.urlList to http.onSuccess(List) when code is 1; another code reaches
     * onThrowable as a FaultException carrying the server's msg.
     */
    private static class UrlListSubscriber extends Subscriber<String> {
        private final IRetrofitHttp.SimpleIRetrofitHttpT<List<String>> http;
        private final ProgressDialog dialog;

        UrlListSubscriber(IRetrofitHttp.SimpleIRetrofitHttpT<List<String>> http, ProgressDialog dialog) {
            this.http = http;
            this.dialog = dialog;
        }

        private void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onNext(String json) {
            BaseBean bean = new BaseBean(json);
            http.onSuccess(bean);
            http.onSuccess(json);
            if (bean.isCode()) {
                List<String> list = bean.getResultList(String.class, "urlList");
                http.onSuccess(list);
            } else {
                http.onThrowable(new FaultException(bean.getCode(), bean.getMsg()));
            }
        }

        @Override
        public void onCompleted() {
            dismiss();
            http.onFinish();
        }

        @Override
        public void onError(Throwable e) {
            dismiss();
            e.printStackTrace();
            http.onThrowable(e);
        }
    }

    /**
     * One form POST: setUrl (a path relative to AppDomain, an absolute URL, or a string resource
     * id holding either), setMap (the form fields), the cache flags, and the callback.
     * Reading the cache serves a stored successful reply of the same url and fields while it is
     * fresh; saving stores successful replies. Both are off unless set.
     */
    public static class Build {
        private String url;
        private Map<String, Object> map;
        private boolean readCache;
        private boolean saveCache;
        private IRetrofitHttp retrofitHttp;
        private Subscriber subscriber;

        public Build setUrl(String url) {
            this.url = url;
            return this;
        }

        public Build setUrl(int resId) {
            this.url = MyApplication.getRs().getString(resId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Build setMap(Map<String, ?> map) {
            this.map = (Map<String, Object>) map;
            return this;
        }

        public Build setReadCache(boolean readCache) {
            this.readCache = readCache;
            return this;
        }

        public Build setSaveCache(boolean saveCache) {
            this.saveCache = saveCache;
            return this;
        }

        public Build noReadCache() {
            this.readCache = false;
            return this;
        }

        // 不读也不存缓存
        public Build noRSCache() {
            this.readCache = false;
            this.saveCache = false;
            return this;
        }

        public Build setRetrofitHttp(IRetrofitHttp retrofitHttp) {
            this.retrofitHttp = retrofitHttp;
            return this;
        }

        /**
         * A subscriber set here gets the raw reply instead of the callback handling.
         */
        public Build setSubscriber(Subscriber subscriber) {
            this.subscriber = subscriber;
            return this;
        }

        /**
         * Sends the request and returns the subscriber that receives its reply.
         */
        public Subscriber create() {
            return HttpData.getInstance().subscribeNew(this);
        }

        public String getUrl() {
            return url;
        }

        public Map<String, Object> getMap() {
            return map;
        }

        public boolean isReadCache() {
            return readCache;
        }

        public boolean isSaveCache() {
            return saveCache;
        }

        public IRetrofitHttp getRetrofitHttp() {
            return retrofitHttp;
        }

        public Subscriber getSubscriber() {
            return subscriber;
        }
    }
}
