/*
 * Shows a web view that loads either the signed-in user's page or the login page. onCreateView
 * builds the view only once, keeps it in main, and detaches it from any old parent before
 * returning it. checkLoginState installs a handler and starts a GetLoginUserId worker with it. The
 * handler reads msg.obj as a user id string, or null when nobody is signed in, and loads the
 * matching URL unless exit was set by onDestroy. Pull-to-refresh and onResume run the same lookup
 * again while a login page is showing, and onPause and onResume toggle the web view's own exit
 * flag.
 */
package com.eltavel.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.sdk.WebSettings;

import com.eltavel.MVP.Home.TouchPro.BaseFragment;
import com.eltavel.widget.thread.GetLoginUserId;
import com.eltavel.widget.tool.StringTools;
import com.eltavel.widget.webview.MyWebView;
import com.eltavel.eltavel.R;

public class MineFragment extends BaseFragment{

	private View main;
	private MyWebView detailWebView;
	private SwipeRefreshLayout swipeLayout;
	private Handler mMainHandler;
	String userAgent;
	String loginUrl;
	boolean exit = false;
	String appDomain;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		appDomain = this.getResources().getString(R.string.app_domain);
		// Later calls reuse the cached view, so the web view keeps its page and history when the
		// fragment's view is recreated.
		if(main==null){
			main = View.inflate(getActivity(), R.layout.mine_layout, null);
			detailWebView = (MyWebView) main.findViewById(R.id.detail);
			detailWebView.setActivity(getActivity());
			detailWebView.setParentClass(this.getClass().getName());
			WebSettings settings = detailWebView.getSettings();
			userAgent = settings.getUserAgentString();
			detailWebView.setMain(main);
			swipeLayout = (SwipeRefreshLayout) main.findViewById(R.id.swipe_container);
			detailWebView.setSwipeLayout(swipeLayout);
			swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				public void onRefresh() {
					// The handler used below is assigned by checkLoginState at the end of this
					// block, which runs before any refresh gesture can fire.
					if (StringTools.hasSubString(detailWebView.getUrl(), "(.*)" + MineFragment.this.getResources().getString(R.string.login_url))) {
						GetLoginUserId getLoginUserTh = new GetLoginUserId();
						getLoginUserTh.setMainhandler(mMainHandler);
						getLoginUserTh.start();
					} else {
						detailWebView.loadUrl(detailWebView.getUrl());
					}
				}
			});
			swipeLayout.setColorScheme(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_red);
			loginUrl = appDomain + getResources().getString(R.string.login_url);
            checkLoginState();
		}
		// A cached view may still sit in the container from an earlier call, and Android rejects
		// adding a view that already has a parent.
		ViewGroup parent = (ViewGroup) main.getParent();
		if (parent != null) {
			parent.removeAllViews();
		}
		return main;
	}

    private void checkLoginState() {
        // Each call replaces mMainHandler, and the worker started below reports to the newest
        // handler.
        mMainHandler = new Handler() {
            public void handleMessage(Message msg) {
				// Set once in onDestroy, so a lookup that finishes after destruction does not
				// touch the web view.
				if (!exit) {
					String id = (String) msg.obj;
					String url;
					if (id != null) {
						// 已登录
						url = appDomain + "/uc/" + id + ".html";
					} else {
						url = appDomain
								+ MineFragment.this.getResources().getString(
								R.string.login_url);
					}
					System.out.println(url);
					detailWebView.loadUrl(url);
				}
            }
        };
        GetLoginUserId getLoginUserTh = new GetLoginUserId();
        getLoginUserTh.setMainhandler(mMainHandler);
        getLoginUserTh.start();
    }

	@Override
	public void onResume() {
		super.onResume();
		String url = detailWebView.getUrl();
		detailWebView.setExit(false);
		// getUrl is null before the first page loads, so no lookup runs on the first resume.
		if (url != null && StringTools.hasSubString(url, "(.*)" + "login.html")) {
            checkLoginState();
        }
	}
	@Override
	public void onPause() {
		super.onPause();
		detailWebView.setExit(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (detailWebView != null) {
			detailWebView.setExit(true);
		}
		exit = true;
	}
}
