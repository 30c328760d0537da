/*
 * Performs one HTTP request on its own thread and posts the response body as a String in a Message
 * to the handler given by setMainhandler. Callers set the URL, method, parameters and body format
 * before start. The WebView's cookie for the URL is attached, and POST parameters are sent as a
 * form or as JSON depending on dataType. A failed call still delivers a message, with obj null.
 * When there is no network connection or no handler, no message is sent at all.
 */
package com.eltavel.widget.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.eltavel.MyApplication;
import com.eltavel.widget.tool.StringTools;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Iterator;
import java.util.Map;

public class MyHttpClient extends Thread {
	private static final String CHILD_TAG = "ChildThread";// 线程名称
	private Handler mMainHandler;// 主线程handler
	private String remoteUrl;// 请求路径
	private Map<String, Object> dataMap;// 请求参数 Object
	/**
	 * Compared case-insensitively, so "post" is treated like "POST".
	 */
	private String reqType = "GET";// 请求类型

	/**
	 * Defaults to form encoding and only affects POST requests.
	 */
	private int dataType = FROM_TYPE;// 数据类型
	
	public static final int JSON_TYPE = 1;// JSON数据类型
	public static final int FROM_TYPE = 2;// WEB标单提交数据类型


	public int getDataType() {
		return dataType;
	}

	/**
	 * 设置数据类型
	 * 
	 * @param dataType
	 *            JSON_TYPE:JSON数据类型 FROM_TYPE:WEB标单提交数据类型
	 */
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	/**
	 * 设置mainhandler
	 * 
	 * @param handler
	 *            处理句柄
	 */
	public void setMainhandler(Handler handler) {
		mMainHandler = handler;
	}

	/**
	 * 设置访问地址
	 * 
	 * @param remoteUrl
	 *            访问地址
	 */
	public void setremoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	/**
	 * 设置提交的参数
	 * 
	 * @param dataMap 参数
	 */
	public void setSendDataMap(Map<String, Object> dataMap) {
		this.dataMap = dataMap;
	}

	/**
	 * 设置请求类型 get or post
	 * 
	 * @param reqType 请求类型
	 */
	public void setReqType(String reqType) {
		this.reqType = reqType;
	}

	@Override
	public void run() {
		// The thread never enters its message loop: the reply goes to mMainHandler, and the
		// thread ends after the request.
		Looper.prepare();
		setName(CHILD_TAG);
		// A new client is made for every request, so the cookie store attached below lasts only
		// for this call.
		OkHttpClient client = new OkHttpClient();
		//MediaType:媒体类型
		MediaType JSON = MediaType
				.parse("application/json; charset=utf-8");
		try {
			// 如果没有网络
			if (MyApplication.checkConnection() == false) {
				// Returns without messaging the handler, so a caller waiting for a reply, such as
				// GetLoginUserId, gets none.
				MyApplication.show("网络连接失败,请检查网络!");
				return;
			}
			// 主线程handler不为空
			if (mMainHandler != null) {
				// 从主线程handler获取消息
				Message toMain = mMainHandler.obtainMessage();
				
				// 添加Cookie
				client.setCookieHandler(new CookieManager(null,
						CookiePolicy.ACCEPT_ORIGINAL_SERVER));
				CookieSyncManager.createInstance(MyApplication
						.getContext());
				android.webkit.CookieManager cookieManager = android.webkit.CookieManager
						.getInstance();
				// Reads the cookies the WebView holds for remoteUrl so the request shares that
				// session; this is null when none are stored.
				String cookieStr = cookieManager.getCookie(remoteUrl);
				CookieSyncManager.getInstance().sync();
				// 建立请求Builder
				Request.Builder builder = new Request.Builder();

				// 设置请求地址
				builder = builder.url(remoteUrl);

				// 设置接收JSON格式
				builder = builder.addHeader("Accept",
						"application/json; q=0.5");
				if (cookieStr != null) {
					builder = builder.addHeader("cookie", cookieStr);
				} else {
					// When the WebView has no cookie, an empty cookie header is sent.
					builder = builder.addHeader("cookie", "");
				}

				Request request = null;
				// 获取请求类型
				if (reqType != null) {
					// POST请求
					if ("POST".equals(reqType.toUpperCase())) {
						RequestBody formBody = null;
						FormEncodingBuilder formBuilder = new FormEncodingBuilder();
						// A null dataMap produces an empty form.
						if (dataMap != null) {
							String curKey = null;
							Iterator<Map.Entry<String, Object>> iter = dataMap
									.entrySet().iterator();
							while (iter.hasNext()) {
								Map.Entry entry = (Map.Entry) iter.next();
								curKey = entry.getKey()
										.toString();
								// Keys are taken through toString, and null values are sent as
								// empty strings.
								formBuilder.add(curKey, entry
										.getValue() != null ? entry
										.getValue().toString() : "");
							}

						}

						// 如果是JSON数据类型提交
						if (dataType == JSON_TYPE) {

							// 把Map字符串转成JSON字符串
							String jsonString = StringTools.mapToJson(
									dataMap).toString();
							// JSON mode serializes the whole dataMap through StringTools.mapToJson
							// and sends it with the type application/json; charset=utf-8.
							formBody = RequestBody.create(JSON,
									jsonString);
							// 如果是WEB标单提交
						} else {
							formBody = formBuilder.build();
						}

						builder = builder.post(formBody);
					}
					// GET请求
					if ("GET".equals(reqType.toUpperCase())) {
						// A null reqType, or any value other than POST or GET, leaves the
						// builder's default method, which in OkHttp is GET.
						builder = builder.get();
					}
				}

				// 生成请求
				request = builder.build();

				// try 方式确保在网络连接失败时，不会出现异常
				String jsonString = null;
				try {
					Response response = client.newCall(request)
							.execute();
					// The body is read whatever the HTTP status, so error responses also reach the
					// handler as text.
					jsonString = response.body().string();
				} catch (Exception e) {
					// Connection, timeout and body-read failures are caught here so that a message
					// is still sent, with obj null.
					Log.d("MyHttpClient", "网络连接失败!");
				}

				if (jsonString != null) {
					toMain.obj = jsonString;
				} else {
					toMain.obj = null;
				}

				// 通知主线程 处理返回数据
				if (mMainHandler != null)
					mMainHandler.sendMessage(toMain);
			} else {
				// With no handler there is nowhere to deliver a result, so no request is made.
				return;
			}

		} catch (Exception e) {
			// Other failures during setup end the thread here without messaging the handler.
			e.printStackTrace();
		}

	}
}
