/*
 * Holds app-wide state in static fields that onCreate fills once: the Application instance, its
 * context and resources, and the screen size in pixels. It also holds a map of NewsTabFragment by
 * key. The static helpers read that context to check the network, show toasts, read the domain
 * strings and turn a class name into a target-type number, so they need onCreate to have run
 * first. checkLoginAndGotoUrl starts a GetLoginUserId thread, and the reply to its handler sets
 * loginId.
 */
package com.eltavel;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.example.zeylibrary.utils.nor.__App;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.RxBus;
import com.eltavel.ui.fragments.NewsTabFragment;
import com.eltavel.widget.thread.GetLoginUserId;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
	//屏幕宽度 像素
	private static int screenWidth;
	//屏幕高度 像素
	private static int screenHeight;
	/**
	 * Set in onCreate; checkConnection, show and the domain getters all read it, so they need
	 * onCreate to have run first.
	 */
	private static Context context;
	private static Resources rs;
	private Map<String,NewsTabFragment> newsTabFragmentMap;
	/**
	 * Written only by the handler in checkLoginAndGotoUrl; it stays null until that handler gets a
	 * message.
	 */
	private static String loginId;
	private static MyApplication application;
	// true while a theme or font-size change is redrawing the screens
	private static boolean isRefresh;

	public static MyApplication getApplication() {
		return application;
	}

	public static boolean isRefresh() {
		return isRefresh;
	}

	public static void setIsRefresh(boolean refresh) {
		isRefresh = refresh;
	}

	/**
	 * Sends map on the RxBus with "tag" set to the receiver's key.
	 */
	public static void sendRx(String tag, Map map) {
		RxBus.sendRx(tag, map);
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setScreenWidth(int screenWidth) {
		MyApplication.screenWidth = screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static void setScreenHeight(int screenHeight) {
		MyApplication.screenHeight = screenHeight;
	}

	public Map<String, NewsTabFragment> getNewsTabFragmentMap() {
		return newsTabFragmentMap;
	}

	public void setNewsTabFragmentMap(Map<String, NewsTabFragment> newsTabFragmentMap) {
		this.newsTabFragmentMap = newsTabFragmentMap;
	}

	public void onCreate() {
		super.onCreate();
		application = this;
		__App.init(this);
		newsTabFragmentMap= new HashMap();
		Fresco.initialize(this);
		context = getApplicationContext();
		// This must follow the assignment of context, because getContext returns that same static
		// field.
		rs =getContext().getResources();
		// The sizes come from the display metrics at start-up and are kept until the setters
		// replace them.
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// A guest has an empty user model until a log-in fills it: screens read it without a check.
		ServiceI_User.Service_User.initDate();
	}

	/**
	 * 获取网络连接状态，true为可用，false不可用
     */
	public static boolean checkConnection(){
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
		// The network counts as usable only when there is an active network that reports itself
		// available; no active network gives false.
		if(netInfo!=null&&netInfo.isAvailable()){
			return true;
		}else{
			return false;
		}
	}
	public static void  show(String msg) {
		String tip = "消息提示";
		// A null, empty or whitespace-only message falls back to the default tip text.
		if(msg!=null&&msg.trim().length()>0){
			tip = msg;
		}
		Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
	}
	/**
	 * 获取全局的ApplicationContext
     */
	public static Context getContext(){
		return context;
	}
	/**
	* 获取baseUrl
	*/
	public static String getAppDomain(){
		// The base URL for requests, read from a string resource; callers add a path resource to
		// it.
		return context.getResources().getString(R.string.app_domain);
	}
	/**
	 * 获取cookie的domain
     */
	public static String getCookieDomain(){
		return context.getResources().getString(R.string.cookie_domain);
	}

	public static Resources getRs() {
        return rs;
    }

	public static int getTargetTypeByClass(String className) {
		int type=-1;
		// indexOf(...) == 0 holds when className is a prefix of the literal: "Pub" and
		// "PublishedArticle" give 1, "Video" gives 2, but "Article" gives -1. The checks run in
		// order and the first match wins.
		if ("PublishedArticle".indexOf(className) == 0) {
			type=1;
		}else if ("Video".indexOf(className) == 0) {
			type=2;
		}else if ("UserArt".indexOf(className) == 0) {
			type= 4;
		}else if ("Question".indexOf(className) == 0) {
			type= 6;
		}
		return type;
	}

    /**
     * 异步获取当前登录用户ID并保存
     */
    public static boolean checkLoginAndGotoUrl() {
        // new Handler() binds to the Looper of the calling thread, so this method must run on a
        // thread with a Looper, such as the main thread.
        Handler mMainHandler = new Handler() {
            public void handleMessage(Message msg) {
                // The reply is expected as a String in msg.obj; whatever it holds, even null,
                // becomes loginId.
                String id = (String) msg.obj;

                if (id != null) {
                    MyApplication.loginId = id;
                } else {
                    MyApplication.loginId = null;
                }
            }
        };
        GetLoginUserId getLoginUserTh = new GetLoginUserId();
        getLoginUserTh.setMainhandler(mMainHandler);
        getLoginUserTh.start();
        // Returns true at once; loginId changes only later, when the thread's message reaches the
        // handler.
        return true;
    }

}
