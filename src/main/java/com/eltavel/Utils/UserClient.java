/*
 * Builds and sends one HTTP request set up through chained setters (URL, method, payload and its
 * encoding, result listener) and launched by start. start creates a fresh OkHttpClient backed by a
 * persistent cookie store, sends the request asynchronously, passes the body text to the listener,
 * then copies the stored cookies into the WebView cookie manager. The client field is shared by
 * start, cancel and close, so cancel reaches only the request from the latest start.
 */
package com.eltavel.Utils;

import android.util.Log;
import android.webkit.CookieSyncManager;

import com.example.zeylibrary.Utils.Utils;
import com.example.zeylibrary.utils.nor.__App;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.MyApplication;
import com.eltavel.Data.http.cookies.PersistentCookieStore;
import com.eltavel.eltavel.R;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserClient
{
    /**
     * Values for setDataType: JSON_TYPE sends dataMap as a JSON body on POST; the default
     * FROM_TYPE sends it form-encoded.
     */
    public static final int JSON_TYPE = 1;
    public static final int FROM_TYPE = 2;

    private int dataType = FROM_TYPE;

    private String remoteUrl;
    private Map<String, Object> dataMap;

    private String reqType = "GET";
    /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT = 60;
    /**
     * 写入超时
     */
    public static final int WRITE_TIMEOUT = 60;
    /**
     * 读超时
     */
    public static final int READ_TIMEOUT = 100;
    /**
     * http客户端引擎对象
     */
    private OkHttpClient client;

    private IOkHttpEvent.ISimpleHttpEvent iHttpEvent;

    /**
     * 取消动作
     */

    public UserClient cancel()
    {

        try
        {
            if (client != null)
            {
                // Matches because start tags the request with remoteUrl; when no client exists
                // nothing is cancelled.
                client.cancel(remoteUrl);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return this;
    }

    /**
     * 简易的http访问
     */

    public void start()
    {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // With no connection the listener gets onError and nothing is sent.
        if (Utils.isConnection())
        {
            client = new OkHttpClient();
            client.setCookieHandler(
                    new CookieManager(
                            new PersistentCookieStore(__App.getAppContext()),
                            CookiePolicy.ACCEPT_ALL));
            Request.Builder builder = new Request.Builder();
            //设置此次http请求的标志
            builder.tag(remoteUrl);

            builder = builder.url(remoteUrl).addHeader("Accept", "application/json; q=0.5");
            if (reqType != null)
            {
                // The method name is matched case-insensitively; null or any value other than GET
                // or POST leaves the builder on OkHttp's default GET.
                if ("POST".equals(reqType.toUpperCase()))
                {

                    FormEncodingBuilder formBuilder = new FormEncodingBuilder();
                    if (dataMap != null)
                    {
                        Iterator<Map.Entry<String, Object>> iter = dataMap.entrySet().iterator();

                        while (iter.hasNext())
                        {
                            Map.Entry<String, Object> entry = iter.next();
                            String key = entry.getKey().toString();
                            // Null values become empty strings; fields follow the map's iteration
                            // order.
                            formBuilder.add(key, entry.getValue() != null ? entry.getValue().toString() : "");
                        }
                    }
                    RequestBody body;
                    // The form body is always assembled, but with JSON_TYPE it is discarded and
                    // Tools.mapToJson(dataMap) is sent instead.
                    if (dataType == JSON_TYPE)
                    {
                        String nmap = Tools.mapToJson(dataMap).toString();
                        body = RequestBody.create(JSON, nmap);
                    } else
                    {
                        body = formBuilder.build();
                    }
                    builder = builder.post(body);
                } else if ("GET".equals(reqType.toUpperCase()))
                {
                    builder = builder.get();
                }
            }
            Request request = builder.build();

            if (client != null && request != null)
            {
                // The client is captured so a later start, which replaces the field, is not closed
                // by this older call's callback.
                final OkHttpClient callClient = client;

                client.newCall(request).enqueue(new Callback()
                {
                    public void onResponse(Response response) throws IOException
                    {
                        // Runs on an OkHttp background thread, so the listener must hand UI work
                        // to the main thread; the body is read fully as text whatever the HTTP
                        // status.
                        String topJsonString = response.body().string();

                        if (iHttpEvent != null)
                            iHttpEvent.onResult(topJsonString);
                        //將cookie同步至WebView
                        try
                        {
                            PersistentCookieStore temp = new PersistentCookieStore(__App.getAppContext());
                            List<HttpCookie> urlCookies = temp.getCookies();
                            if (urlCookies != null)
                            {
                                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(__App.getAppContext());
                                cookieSyncManager.sync();
                                android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                                cookieManager.setAcceptCookie(true);
                                // Each stored cookie is rewritten as its own text plus the domain
                                // from R.string.cookie_domain and path=/, then set in the WebView
                                // store under the cookie's own domain.
                                for (HttpCookie o : urlCookies)
                                {
                                    String str = o.toString();
                                    str += ";";
                                    str += "domain=" + MyApplication.getRs().getString(R.string.cookie_domain) + ";";
                                    str += "path=/;";
                                    cookieManager.setCookie(o.getDomain(), str);
                                }
                                cookieSyncManager.sync();
                            }
                        } catch (Exception e)
                        {
                            // Cookie sync errors are only logged; the listener has already
                            // received the result.
                            Log.e("HTTP", "UserClient 数据错误....");
                            e.printStackTrace();
                        } finally
                        {
                            if (client == callClient) close();
                        }

                    }

                    public void onFailure(Request request, IOException e)
                    {

                        Log.i("HTTP", "UserClient 网络不良请稍等....");
                        if (iHttpEvent != null) iHttpEvent.onError();
                        // On network failure the listener gets onError before the client is
                        // released.
                        callClient.cancel(request.tag());
                        if (client == callClient) close();
                    }
                });
            } else
            {
                if (iHttpEvent != null) iHttpEvent.onError();
                close();
            }
        } else
        {
            if (iHttpEvent != null) iHttpEvent.onError();
            close();
        }
    }

    /**
     * 释放资源
     */
    private void close()
    {

        // Drops the client reference, so cancel has nothing to act on until the next start.
        if (client != null)
        {
            client.clone();
            client = null;

        }

    }

    public UserClient setDataType(int dataType)
    {
        this.dataType = dataType;
        return this;
    }

    /**
     * 设置请求的数据集合
     *
     * @param dataMap
     * @return
     */
    public UserClient setSendDataMap(Map<String, Object> dataMap)
    {
        // setSendDataMap and setDataMap assign the same field; the last call wins.
        this.dataMap = dataMap;
        return this;
    }


    /**
     * 设置http请求的类型
     *
     * @param reqType
     * @return
     */
    public UserClient setReqType(String reqType)
    {
        this.reqType = reqType;
        return this;
    }

    public UserClient setHttpEvent(IOkHttpEvent.ISimpleHttpEvent iHttpEvent)
    {
        this.iHttpEvent = iHttpEvent;
        return this;
    }

    /**
     * 设置远端网址
     *
     * @param remoteUrl
     * @return
     */

    public UserClient setRemoteUrl(String remoteUrl)
    {
        // Relative paths get _c.AppDomain prefixed. A full URL on another host would get the prefix
        // too. A null remoteUrl throws NullPointerException.
        if (!remoteUrl.startsWith(_c.AppDomain))
            this.remoteUrl = _c.AppDomain + remoteUrl;
        else
            this.remoteUrl = remoteUrl;

        return this;
    }

    /**
     * 设置访问的数据
     */
    public UserClient setDataMap(Map<String, Object> dataMap)
    {
        this.dataMap = dataMap;
        return this;
    }
}
