/*
 * One tab of a paged web view: each instance loads its own app-domain URL, at most once, when its
 * tab becomes visible. findView1 binds the views, and initView2 sets up the web view with its
 * JavaScript bridge handlers, loading at once only for the first tab. setUserVisibleHint starts
 * loading for the other tabs. The isload flag shared by these paths keeps the page from loading
 * twice.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.util.Log;

import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.MVP.Base.BaseFragment;
import com.eltavel.MVP.Home.VideoTypeActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

import java.util.Map;

public final class TabFragment extends BaseFragment {

	private int position;
	private String tab = "";
	private String url = "";
	/**
	 * Cleared by the first loadUrl call that finds the web view bound. A call made before
	 * findView1 leaves it set, so a later visibility change can still load.
	 */
	public boolean isload = true;
	private MyWebView detailWebView = null;
	private PtrClassicFrameLayout pullrefreshview;
	
	public TabFragment(int position, String url, String tab) {
		this.position = position;
		this.url = _c.AppDomain + url;
		this.tab = tab;
	}

	public TabFragment(int position, String url) {
		this(position, url, "");
	}
	
	@Override
	public int getLayout() {
		return R.layout.web_layout;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before the view exists; loadUrl then returns without loading and without
        // clearing isload.
        if(getUserVisibleHint()){
            //when fragment visible
			loadUrl();
        }
    }
	
	@Override
	public void findView1() {
		pullrefreshview = (PtrClassicFrameLayout)findView(R.id.pullrefreshview);
		detailWebView = (MyWebView)findView(R.id.webview);
	}
	
	@Override
	public void initView2() {
		detailWebView.setTablabel(tab);
		detailWebView.initView(getCreateView(), pullrefreshview);
		detailWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {
			@Override
			public void onJSCall(String data, CallBackFunction function) {
				// Each event opens a screen with fields taken from the payload's "data" map, and
				// missing fields become empty strings.
				String event = getEvet(data);
				Map<String, Object> map = Tools.parserToMap(data);
				Map<String, Object> reusltMap = map.get("data") == null? null: (Map<String, Object>)map.get("data");
				switch (event) {
					case "openVideoType":
						Log.i("TAGSS", "data : "+data);
						startActivity(new Intent(getContext(), VideoTypeActivity.class)
								.putExtra("title", reusltMap.get("videoType") == null? "" :reusltMap.get("videoType").toString())
								.putExtra("url", reusltMap.get("url") == null? "" :reusltMap.get("url").toString())
						);
						break;
					case "openArt":
						Log.i("TAGSS", "data : "+data);
						startActivity(new Intent(getContext(), VideoTypeActivity.class)
								.putExtra("title", reusltMap.get("name") == null? "" :reusltMap.get("name").toString())
								.putExtra("url", reusltMap.get("url") == null? "" :reusltMap.get("url").toString())
						);
						break;
					case "livePlay":
						Log.i("TAGSS", "data : "+data);
						String liveId = reusltMap.get("liveId") == null? "" :reusltMap.get("liveId").toString();
						// A blank live id shows a short toast and opens nothing.
						if(__Check.isBlank(liveId)){
							__Toast.showMsgS("没有节目");
							break;
						}
						String activityId = reusltMap.get("activityId") == null? "" :reusltMap.get("activityId").toString();
						Tools.openPlayActivity(getActivity(), liveId, activityId);
						break;
				}
			}
		});

		// Position 0 loads here without waiting for setUserVisibleHint.
		if (position == 0) {
			loadUrl();
		}
	}

	public void loadUrl() {
		if(detailWebView != null && isload){
			isload = false;
			detailWebView.loadWeb(url);
		}
	}

	public void onReload() {
		// Requires the web view to be bound by findView1 first.
		detailWebView.reload();
	}
	
	public String getUrl() {
		return url;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(detailWebView != null){
			detailWebView.onDestory();
		}
	}

	@Override
	public void refreshUI() {
		detailWebView.setUserAgents();
		super.refreshUI();
	}
	
}
