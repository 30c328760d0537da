/*
 * Shows one news channel in a web view inside a pull-to-refresh layout. newInstance stores the tab
 * position under "tabId". onCreateView turns that position into the channel URL, builds the view
 * once, records this fragment in the application-wide map under the position string and, when a
 * pager was given, hands it the web view. loadUrl loads the page at most once per instance: tab 0
 * loads as soon as it is created, and the other tabs wait until NewsFragment selects them.
 */
package com.eltavel.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltavel.MyApplication;
import com.eltavel.MVP.Home.TouchPro.BaseFragment;
import com.eltavel.Widget.viewpage.CustomerSwipeRefreshLayout;
import com.eltavel.widget.viewpage.NoScrollViewPager;
import com.eltavel.widget.webview.MyWebView;
import com.eltavel.eltavel.R;

import java.util.Map;

/**
 *	新闻页面 下面tab标签fragment
 */
public final class NewsTabFragment extends BaseFragment {
	
	private View main;
	MyWebView detailWebView;
	private CustomerSwipeRefreshLayout swipeLayout;
	private NoScrollViewPager vpNews;

	private String currUrl;
	int position;
	public Boolean isload = false;

	public NoScrollViewPager getVpNews() {
		return vpNews;
	}

	public void setVpNews(NoScrollViewPager vpNews) {
		this.vpNews = vpNews;
	}

	public MyWebView getDetailWebView() {
		return detailWebView;
	}

	public void setDetailWebView(MyWebView detailWebView) {
		this.detailWebView = detailWebView;
	}

	public static NewsTabFragment newInstance(int tabId) {
		NewsTabFragment fragment = new NewsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tabId);
        fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Position and URL are read again on each call, but the view is built only on the first
		// call.
		position = getArguments().getInt("tabId");
		Resources res = getResources();
		String[] channelpaths = res.getStringArray(R.array.channelpaths);
		String appDomain = res.getString(R.string.app_domain);
		// 频道请求path
		String url = appDomain + channelpaths[(Integer) getArguments().get("tabId")];
		currUrl = url;
		if(main==null){
			main = View.inflate(getActivity(), R.layout.news_tab_layout, null);
			detailWebView = (MyWebView) main.findViewById(R.id.detail);
			detailWebView.setActivity(getActivity());
			detailWebView.setTag(position);
			detailWebView.setMain(main);
			detailWebView.setFocusableInTouchMode(false);
			detailWebView.setFocusable(false);
			swipeLayout = (CustomerSwipeRefreshLayout) main.findViewById(R.id.swipe_container);
			swipeLayout.setColorScheme(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_red);
			detailWebView.setSwipeLayout(swipeLayout);
			// Only the first tab starts loading at once, and the others load when NewsFragment
			// calls loadUrl on selection.
			if (position == 0) {
				loadUrl();
			}
		}
		// 保存当前选项卡信息
		Map<String, NewsTabFragment> fragmentMap = ((MyApplication) getActivity().getApplication()).getNewsTabFragmentMap();
		// Replaces any earlier entry for this position, so the map holds the most recently created
		// fragment for each tab.
		fragmentMap.put(""+position, this);
		((MyApplication) getActivity().getApplication()).setNewsTabFragmentMap(fragmentMap);
		ViewGroup parent = (ViewGroup) main.getParent();
		if (parent != null) {
			parent.removeAllViews();
		}
		//判断ViewPage不为空设置webview
		if(vpNews!=null){
			vpNews.setWebView(detailWebView);
		}
		return main;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	public void loadUrl() {
		// isload is set before the load, so reselecting a tab never reloads it. A call made before
		// the view exists does nothing and leaves isload false, so a later call can still load.
		if (detailWebView != null && !isload) {
				isload = true;
				detailWebView.loadUrl(currUrl); // 加载url
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
