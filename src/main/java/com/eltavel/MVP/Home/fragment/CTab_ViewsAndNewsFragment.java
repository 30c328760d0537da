/*
 * Shows one paged list of news-style items fetched from a configurable URL and opens a detail page
 * when an item is tapped. A load starts when the tab becomes visible: setUserVisibleHint starts it
 * if the activity exists, and initData starts it at the end if the tab was already visible. Pull
 * gestures reset or advance the page and call the same private initData(boolean). Page 1 replaces
 * the adapter data and later pages append to it, while the progress background switches between
 * loading, content and error.
 */
package com.eltavel.MVP.Home.fragment;

import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Adapter.ListViewAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.leo.click.SingleClick;

public class CTab_ViewsAndNewsFragment extends BaseFragment
	implements PullToRefreshBase.OnRefreshListener2,AdapterView.OnItemClickListener{

	private PullToRefreshListView mListview;
	private ListViewAdapter adapter;
	private CProgressBackGround mProgressBackGround;
	/**
	 * One-based page number sent as pageNo; pull-down resets it to 1 and pull-up adds one before
	 * its request.
	 */
	private Integer page = 1;
	/**
	 * Endpoint for every request; the no-argument constructor falls back to _c.AppDomain, and
	 * onItemClick compares it with the views URL to pick the analytics event.
	 */
	private String url;

	public CTab_ViewsAndNewsFragment() {
		url = _c.AppDomain;
	}
	public CTab_ViewsAndNewsFragment(String url){
		this.url = url;
	}
	@Override
	public int getLayoutId() {
		return R.layout.layout_carreview_video;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint() && getActivity() != null) {
			Window window = getActivity().getWindow();
			View decorView = window.getDecorView();
			// The load is posted to the decor view and then posted again through a Handler made on
			// the main thread, so it runs on a later message-loop turn rather than inside the
			// visibility callback.
			decorView.post(new Runnable() {

				@Override
				public void run() {
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							initData(true);
						}
					});
				}
			});
		}
	}

	@Override
	public void initView() {
		mListview = (PullToRefreshListView) findView(R.id.list_view);
	}

	@Override
	public void initData() {
		mListview.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new ListViewAdapter(getActivity());
		mListview.setAdapter(adapter);
		mListview.setOnRefreshListener(this);
		mListview.setOnItemClickListener(this);
		mListview.getRefreshableView().setDividerHeight(0);
		mProgressBackGround = (CProgressBackGround) findView(R.id.mProgressBackGround);
		mProgressBackGround.Build().setState("type_loading")
				.setErrorStateOnClickListener(new View.OnClickListener() {
					@Override
					@SingleClick
					public void onClick(View v) {
						onPageRefresh();
					}
				}).creat();
		// A tab made visible before it was attached loads once its views exist.
		if (getUserVisibleHint()) {
			initData(true);
		}
	}

	public void onPageRefresh() {
		mProgressBackGround.toggleState("type_loading");
		onPullDownToRefresh(mListview);
	}

	/**
	 * The first visible load and pull-up pass true for isReadCache; pull-down passes true only
	 * when there is no connection.
	 */
	private void initData(boolean isReadCache) {
		RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
		Map<String, Object> map = new HashMap<>();
		map.put("pageNo",page);
		build.setReadCache(isReadCache)
				.setUrl(url)
				.setMap(map)
				.setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
					@Override
					public void onSuccess(BaseBean baseBean) {
						// A false code shows the error state even when earlier pages are on
						// screen, unlike onThrowable below.
						if (baseBean.isCode()) {
							if (__Check.notBlank(baseBean.getJsonStr())) {
								if (page == 1) {
									adapter.getData().clear();
								}
								MyRecommendBean json2Object = __Type2.json2Object(baseBean.getJsonStr(),MyRecommendBean.class);
								List<MyRecommendBean.ResultBean.ItemBean> list = json2Object.getResult()
										.getItem();
								adapter.getData().addAll(list);
							} else {
								// A successful but blank response keeps the current items and only
								// shows a no-more-data toast.
								__Toast.showMsgS("已经没有新数据");
							}
							mProgressBackGround.toggleState("type_content");
						} else {
							mProgressBackGround.toggleState("type_error");
						}
					}
					@Override
					public void onThrowable(Throwable e) {
						// A failed request keeps loaded items visible and shows the error page
						// only when nothing has loaded yet.
						if (adapter.getData().size() > 0) {
							mProgressBackGround
									.toggleState("type_content");
						} else {
							mProgressBackGround
									.toggleState("type_error");
						}
						__Toast.showMsgError();
						mListview.onRefreshComplete();
					}

					@Override
					public void onFinish() {
						mListview.onRefreshComplete();
					}
				}).create();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		page = 1 ;
		initData(!__Check.isConnection());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		page++;
		initData(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of the adapter data, so position 1 reads item 0.
		MyRecommendBean.ResultBean.ItemBean itemBean = (MyRecommendBean.ResultBean.ItemBean) adapter.getData().get(position-1);
		// Items with isAd 0 open their link; any other isAd value opens the click URL.
		String url =  itemBean.getIsAd() == 0 ?  itemBean.getLink() : itemBean.getClickUrl();
		Map<String,Object> map = new HashMap<>();
		// The views tab logs every tap with position-2 as its index; other URLs log only a tap at
		// position 4, recorded as index 2.
		if(this.url.equals(__App.getString(R.string.do_views_url))){
			map.put("观点列表小图点击分布序号",position-2);
			map.put("观点列表小图点击分布标题",itemBean.getTitle());
			Tools.UM_Dplus("观点列表小图点击分布",map);
		}else{
			if(position==4){
				map.put("资讯列表小图点击分布序号",position-2);
				map.put("资讯列表小图点击分布标题",itemBean.getTitle());
				Tools.UM_Dplus("资讯列表小图点击分布",map);
			}

		}
		startActivity(NewsDetailActivity.buildStartIntent(url));
	}

	@Override
	protected void refreshUI() {
		super.refreshUI();
		mListview.refreshUI();
	}

}
