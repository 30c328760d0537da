package com.eltavel.Library.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web view with a message bridge between page and app. The page gets a
 * window.WebViewJavascriptBridge with registerHandler(name, fn), callHandler(name, data, cb) and
 * send(data, cb); the app registers handlers by name here and calls the page's with callHandler.
 * Either side answers a message through its callback, which reaches the sender's callback.
 *
 * Page to app: the page queues its messages and signals yy://__QUEUE_MESSAGE__/; the app then asks
 * for the queue, which comes back as yy://return/_fetchQueue/ followed by the URL-encoded JSON
 * array of messages. App to page: _handleMessageFromNative with one JSON message. A message has
 * handlerName, data and callbackId, or is an answer with responseId and responseData.
 */
public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    static final String RETURN_DATA = SCHEME + "return/";
    private static final String FETCH_QUEUE = RETURN_DATA + "_fetchQueue/";

    /** The page side, given to every page when it has loaded. */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var q=[],cbs={},hs={},uid=1,f=document.createElement('iframe');f.style.display='none';"
            + "document.documentElement.appendChild(f);"
            + "function str(d){return d===undefined||d===null||typeof d==='string'?d:JSON.stringify(d);}"
            + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+Date.now();cbs[id]=cb;m.callbackId=id;}"
            + "q.push(m);f.src='" + SCHEME + "__QUEUE_MESSAGE__/';}"
            + "var b=window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){hs[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:str(d)},cb);},"
            + "send:function(d,cb){post({data:str(d)},cb);},"
            + "init:function(h){b._messageHandler=h;},"
            + "_fetchQueue:function(){var s=JSON.stringify(q);q=[];f.src='" + FETCH_QUEUE + "'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(j){var m=JSON.parse(j);"
            + "if(m.responseId){var c=cbs[m.responseId];delete cbs[m.responseId];if(c)c(m.responseData);return;}"
            + "var r=function(d){if(m.callbackId)post({responseId:m.callbackId,responseData:str(d)});};"
            + "var h=m.handlerName?hs[m.handlerName]:b._messageHandler;if(h)h(m.data,r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = Collections.synchronizedMap(new HashMap<String, CallBackFunction>());
    private BridgeHandler defaultHandler = new DefaultHandler();
    /** Messages to the page made before its bridge was ready; sent when it is. */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Handler for page messages with no (or an unregistered) handler name. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls the page's handler of that name; its answer comes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler (the one given to the bridge's init). */
    public void send(String data, CallBackFunction callBack) {
        sendToPage(null, data, callBack);
    }

    private synchronized void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            if (handlerName != null) {
                m.put("handlerName", handlerName);
            }
            m.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                m.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        queueMessage(m);
    }

    private synchronized void queueMessage(JSONObject m) {
        if (startupMessages != null) {
            startupMessages.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /** Sends one message to the page; from another thread it is posted to the main one. */
    private void dispatchMessage(JSONObject m) {
        String json = m.toString().replace("\\", "\\\\").replace("'", "\\'")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(js);
                }
            });
        }
    }

    /** Called by the client when a page has loaded: give it the bridge, then the held messages. */
    void onBridgePageFinished() {
        loadUrl("javascript:" + BRIDGE_JS);
        List<JSONObject> held;
        synchronized (this) {
            held = startupMessages;
            startupMessages = null;
        }
        if (held != null) {
            for (JSONObject m : held) {
                dispatchMessage(m);
            }
        }
    }

    /** The page has messages waiting: ask for them. */
    void flushMessageQueue() {
        loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    /** The page's queue has come back: answer callbacks and run the handlers. */
    void handleReturnData(String url) {
        if (!url.startsWith(FETCH_QUEUE)) {
            return;
        }
        JSONArray list;
        try {
            list = new JSONArray(URLDecoder.decode(url.substring(FETCH_QUEUE.length()), "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.optJSONObject(i);
            if (m == null) {
                continue;
            }
            String responseId = m.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) {
                    function.onCallBack(m.isNull("responseData") ? null : m.optString("responseData"));
                }
                continue;
            }
            final String callbackId = m.optString("callbackId", null);
            CallBackFunction answer = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId == null) {
                        return;
                    }
                    JSONObject r = new JSONObject();
                    try {
                        r.put("responseId", callbackId);
                        r.put("responseData", data);
                    } catch (JSONException e) {
                        return;
                    }
                    queueMessage(r);
                }
            };
            String handlerName = m.optString("handlerName", null);
            BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
            if (handler == null) {
                handler = defaultHandler;
            }
            if (handler != null) {
                handler.handler(m.isNull("data") ? null : m.optString("data"), answer);
            }
        }
    }
}
