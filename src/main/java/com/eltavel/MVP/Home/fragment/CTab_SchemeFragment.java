/*
 * Shows a pull-to-refresh list of recommendation items under a header row of four shortcut tiles,
 * plus a fifth tile that opens a popup grid of the remaining menu entries. One paged request,
 * built through RetrofitServiceManager, fills all of them: items go to mAdapter, the first four
 * menu entries label the tiles, and the rest go to rl_adapter for the popup. The page field is
 * shared state: pull-down and tab visibility reset it to 1, pull-up increments it, and failed or
 * empty loads step it back. initView must run before initData(), which uses its views and creates
 * the adapters that setUserVisibleHint checks for.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Adapter.CTab_SchemeFg_Adapter;
import com.eltavel.MVP.Adapter.CTab_VideoFg_RL_Adapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.CTab_VideoBean;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.MVP.Home.NEvaluatingActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CTab_SchemeFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2,View.OnClickListener {
	private RecyclerView ctab_recyclerview;
	CProgressBackGround mProgressBackGround;
	PullToRefreshListView mRefreshListView;
	private ListView mListView;
	PopupWindow popupWindow;
	private View head_view;
	/**
	 * Sent as pageNo. Page 1 is a fresh load that replaces both lists, and higher pages append
	 * items.
	 */
	private int page = 1;
	private CTab_SchemeFg_Adapter mAdapter;

	private LinearLayout top_ll;
	private LinearLayout top_5;
	private LinearLayout top_4;
	private LinearLayout top_3;
	private LinearLayout top_2;
	private LinearLayout top_1;
	private TextView tv_5;
	private ImageView iv_5;
	private TextView tv_4;
	private ImageView iv_4;
	private TextView tv_3;
	private ImageView iv_3;
	private TextView tv_2;
	private ImageView iv_2;
	private TextView tv_1;
	private ImageView iv_1;



	/**
	 * A view of the first four menu entries from the latest response, read by the tile clicks. It
	 * is null until a page loads, so onClick checks it before indexing.
	 */
	private List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu_4;
	/**
	 * Backs the popup grid. It is refilled only by page-1 responses, so later pages leave the grid
	 * unchanged.
	 */
	private CTab_VideoFg_RL_Adapter rl_adapter;
	/**
	 * Loaded into a tile image whenever that entry's logo string is empty.
	 */
	private String default_logo_url="http://images.example/201702/d0/dim256x256_cbdd81d724464ca7efd1102d42b93e.png";

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// mAdapter is assigned only in initData(), so its null check doubles as a views-ready flag
		// for calls that arrive before the view exists.
		if (getUserVisibleHint() && getActivity() != null && mAdapter != null) {
			// Defers the load until the decor view's queued work has run, then one more
			// message-loop pass on the main thread. It runs every time the tab becomes visible
			// once the views exist, with the cache allowed, starting again from page 1.
			getActivity().getWindow().getDecorView().post(new Runnable() {
				@Override
				public void run() {
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							page = 1;
							initData(true);
						}
					});
				}
			});
		}
	}


	/**
	 * Builds a request for the current page and hands it to RetrofitServiceManager. isReadCache
	 * lets the manager answer from its cache, and the callbacks update both adapters, the progress
	 * background and page.
	 */
	private void initData(boolean isReadCache) {
		RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
		Map<String, Object> map = new HashMap<>();
		map.put("pageNo", page);
		build.setReadCache(isReadCache)
				.setUrl(R.string.do_cehua_url)
				.setMap(map)
				.setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
					@Override
					public void onSuccess(BaseBean baseBean) {
						if (baseBean.isCode()) {
							if (__Check.notBlank(baseBean.getJsonStr())) {
								// Only page 1 replaces the list and fills the popup grid; later
								// pages append to the list only.
								if (page == 1) {
									//清空数据
									mAdapter.getData().clear();
									//头部刷新
									rl_adapter.getData().clear();
								}
								MyRecommendBean bean = __Type2.json2Object(baseBean.getJsonStr(), MyRecommendBean.class);
								MyRecommendBean.ResultBean result = bean.getResult();
								List<MyRecommendBean.ResultBean.ItemBean> item = result.getItem();
								List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu = result.getListMenu();
								// Entries 0 to 3 go to the header tiles and everything from index
								// 4 on goes to the popup; for example, 10 entries give 4 tiles and
								// 6 grid cells.
								listMenu_4 = listMenu.subList(0,4);

								List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu_other = listMenu.subList(4,listMenu.size());

								if (page == 1) {
									rl_adapter.getData().addAll(listMenu_other);
								}
								mAdapter.getData().addAll(item);

								setHeadIconAndTitle(listMenu_4);
								// The fifth tile is shown only after a response with content.
								top_5.setVisibility(View.VISIBLE);
							} else {
								__Toast.showMsgS("已经没有新数据");
								// An empty body steps page back so a later pull-up asks for the
								// same page again; for example, an empty page 3 returns page to 2.
								if (page > 1) {
									page--;
								}
							}
							// The content state is shown for both filled and empty bodies; only a
							// false isCode shows the error state.
							mProgressBackGround.toggleState("type_content");
						} else {
							mProgressBackGround.toggleState("type_error");
							// A rejected response also undoes the pull-up increment.
							if (page > 1) {
								page--;
							}

						}
					}

					@Override
					public void onThrowable(Throwable throwable) {
						// On a network failure, already loaded items stay visible, and only an
						// empty list switches to the error view.
						if (mAdapter.getData().size() > 0) {
							mProgressBackGround.toggleState("type_content");
						} else {
							mProgressBackGround.toggleState("type_error");
						}
						__Toast.showMsgError();
						if (page > 1) {
							page--;
						}
						mRefreshListView.onRefreshComplete();
					}

					@Override
					public void onFinish() {
						mRefreshListView.onRefreshComplete();
					}
				})
				.create();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_carreview_scheme;
	}

	@Override
	public void initView() {
		// The header is inflated first so initData() can attach it to the list.
		initHeadView();
		mRefreshListView = (PullToRefreshListView) findView(R.id.mRefreshListView);
		mProgressBackGround = (CProgressBackGround) findView(R.id.mProgressBackGround);
	}

	private void initHeadView() {
		//初始化HeadView
		head_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_carreview_include_video_fg_head,null);
		top_ll = (LinearLayout) head_view.findViewById(R.id.top_ll);
		top_5 = (LinearLayout) head_view.findViewById(R.id.top_5);
		top_4 = (LinearLayout) head_view.findViewById(R.id.top_4);
		top_3 = (LinearLayout) head_view.findViewById(R.id.top_3);
		top_2 = (LinearLayout) head_view.findViewById(R.id.top_2);
		top_1 = (LinearLayout) head_view.findViewById(R.id.top_1);
		tv_5 = (TextView) head_view.findViewById(R.id.tv_5);
		iv_5 = (ImageView) head_view.findViewById(R.id.iv_5);
		tv_4 = (TextView) head_view.findViewById(R.id.tv_4);
		iv_4 = (ImageView) head_view.findViewById(R.id.iv_4);
		tv_3 = (TextView) head_view.findViewById(R.id.tv_3);
		iv_3 = (ImageView) head_view.findViewById(R.id.iv_3);
		tv_2 = (TextView) head_view.findViewById(R.id.tv_2);
		iv_2 = (ImageView) head_view.findViewById(R.id.iv_2);
		tv_1 = (TextView) head_view.findViewById(R.id.tv_1);
		iv_1 = (ImageView) head_view.findViewById(R.id.iv_1);
		//设置监听
		top_5.setOnClickListener(this);
		top_4.setOnClickListener(this);
		top_3.setOnClickListener(this);
		top_2.setOnClickListener(this);
		top_1.setOnClickListener(this);

	}

	@Override
	public void initData() {
		// Tapping the error view shows loading again and reruns the pull-down path, which resets
		// to page 1.
		mProgressBackGround.Build().setState("type_loading").setErrorStateOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mProgressBackGround.toggleState("type_loading");
				onPullDownToRefresh(mRefreshListView);
			}
		}).creat();
		// BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
		mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mRefreshListView.setOnItemClickListener(this);
		mRefreshListView.setOnRefreshListener(this);

		rl_adapter = new CTab_VideoFg_RL_Adapter();
		mAdapter = new CTab_SchemeFg_Adapter(getContext());
		mRefreshListView.setAdapter(mAdapter);
		mListView = mRefreshListView.getRefreshableView();
		mListView.setDividerHeight(0);
		mListView.addHeaderView(head_view);
		// Loads right away only when the tab is already visible; otherwise setUserVisibleHint
		// starts the first load.
		if (getUserVisibleHint()) {
			initData(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The first two list positions hold no data item, so the adapter index is position minus
		// 2; position 2 opens item 0.
		if (position > 1) {
			MyRecommendBean.ResultBean.ItemBean bean = mAdapter.getData().get(position - 2);
			// Items whose isAd is 0 open their link; any other value opens their click URL.
			Intent intent = NewsDetailActivity.buildStartIntent(bean.getIsAd() == 0 ? bean.getLink() : bean.getClickUrl());
			startActivity(intent);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		page = 1;
		// The cache flag is the negation of __Check.isConnection(), so the pull-down reads from
		// the cache only when that check is false.
		initData(!__Check.isConnection());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Increments before requesting; the empty and failure paths in initData() undo it.
		page++;
		initData(true);
	}

	@Override
	protected void refreshUI() {
		super.refreshUI();
		mRefreshListView.refreshUI();
		// Forces the list to rebuild its rows after the base class and the list view have
		// refreshed.
		mAdapter.notifyDataSetInvalidated();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.top_1:
				// Each tile checks that the list is long enough for its index, so clicks before
				// the first load do nothing.
				if(listMenu_4 != null && listMenu_4.size() > 0 ){
					startVideo(listMenu_4.get(0));
				}
				break;
			case R.id.top_2:
				if(listMenu_4 != null && listMenu_4.size() > 1 ){
					startVideo(listMenu_4.get(1));
				}
				break;
			case R.id.top_3:
				if(listMenu_4 != null && listMenu_4.size() > 2 ){
					startVideo(listMenu_4.get(2));
				}
				break;
			case R.id.top_4:
				if(listMenu_4 != null && listMenu_4.size() > 3 ){
					startVideo(listMenu_4.get(3));
				}
				break;
			case R.id.top_5:
				showPopupWindow();
				// This background stays while the popup is open; the dismiss listener restores it
				// through __Theme.
				top_5.setBackgroundResource(R.drawable.layer_list_l_r_line);
				break;
		}
	}

	private void startVideo(CTab_VideoBean.ResultBean.ListMenuBean bean) {
		int path = bean.getPath();
		String name = bean.getName();
		// Entries with path 0 or a null or empty name are ignored.
		if( path != 0 && name != null && !name.equals("")){
			Intent intent = new Intent(getActivity(), NEvaluatingActivity.class);
			intent.putExtra("path",path);
			intent.putExtra("name",name);
			// The url extra carries the string resource id as an int, not the resolved text.
			intent.putExtra("url", R.string.do_cehua_url);
			startActivity(intent);
		}
	}

	//显示更多菜单的弹窗
	private void showPopupWindow() {
		// The popup and its grid are built only once and then reused; rl_adapter is attached by
		// reference, so later page-1 loads change what the grid shows.
		if(popupWindow == null){
			View popup_inner = LayoutInflater.from(getActivity()).inflate(R.layout.layout_carreview_item_video_head_rl,null);
			View view = popup_inner.findViewById(R.id.view);
			View popup_line = popup_inner.findViewById(R.id.popup_line);
			ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) popup_line.getLayoutParams();
			// Right margin equals the fifth tile's width, which is 0 if the tile has not yet been
			// laid out.
			marginLayoutParams.setMargins(0,0,top_5.getWidth(),0);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping this view closes the popup.
					popupWindow.dismiss();
				}
			});
			ctab_recyclerview = (RecyclerView) popup_inner.findViewById(R.id.ctab_recyclerview);
			ctab_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),2));
			ctab_recyclerview.setAdapter(rl_adapter);
			rl_adapter.notifyDataSetChanged();
			rl_adapter.setOnItemClickListener(new BaseRecyclerViewTypeAdapter.OnItemClickListener<CTab_VideoBean.ResultBean.ListMenuBean>() {
				@Override
				public void setOnItemClick(View view, int position, CTab_VideoBean.ResultBean.ListMenuBean bean) {
					startVideo(bean);
				}
			});
			// Focusable, so the popup takes touch and key input while it is open.
			popupWindow = new PopupWindow(popup_inner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(0));
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Undoes what showPopupWindow and onClick set: the label, the arrow rotation
					// and the tile background.
					tv_5.setText("更多");
					startAnimation(iv_5,true);
					__Theme.setBackgroundColor(R.attr.skin_white, top_5);
				}
			});
		}
		// Every show rotates the arrow from 0 to 180 degrees before the label changes.
		startAnimation(iv_5,false);
		tv_5.setText("收起");
		popupWindow.showAsDropDown(top_ll, 0, 0);

	}

	private void startAnimation(ImageView iv_5, boolean isNo) {
		// The pivot is the image's own centre in pixels, which is 0,0 before layout.
		float centerX = iv_5.getWidth() / 2.0f;
		float centerY = iv_5.getHeight() / 2.0f;
		// With isNo true the arrow turns from 180 to 360 degrees, back to upright; with false it
		// turns from 0 to 180. setFillAfter keeps the final angle.
		float startDegress = isNo ? 180.0f : 0.0f;
		float endDegress = isNo ?  360.0f : 180.0f;
		RotateAnimation rotateAnimation = new RotateAnimation(startDegress, endDegress, centerX, centerY);

		rotateAnimation.setDuration(200);
		rotateAnimation.setFillAfter(true);
		iv_5.startAnimation(rotateAnimation);
	}


	/**
	 * Sets the text, then the logo, of each of the four tiles from entries 0 to 3. An empty logo
	 * string falls back to default_logo_url.
	 */
	private void setHeadIconAndTitle(List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu_4) {
		tv_1.setText(listMenu_4.get(0).getName());
		tv_2.setText(listMenu_4.get(1).getName());
		tv_3.setText(listMenu_4.get(2).getName());
		tv_4.setText(listMenu_4.get(3).getName());

		String path1_url = listMenu_4.get(0).getLogo();
		String path2_url = listMenu_4.get(1).getLogo();
		String path3_url = listMenu_4.get(2).getLogo();
		String path4_url = listMenu_4.get(3).getLogo();

		if(path1_url.equals("")){
			Glide.with(getActivity()).load(default_logo_url).into(iv_1);
		}else{
			Glide.with(getActivity()).load(path1_url).into(iv_1);
		}

		if(path2_url.equals("")){
			Glide.with(getActivity()).load(default_logo_url).into(iv_2);
		}else{
			Glide.with(getActivity()).load(path2_url).into(iv_2);
		}

		if(path3_url.equals("")){
			Glide.with(getActivity()).load(default_logo_url).into(iv_3);
		}else{
			Glide.with(getActivity()).load(path3_url).into(iv_3);
		}

		// The fourth tile follows the same fallback rule as the first three.
		if(path4_url.equals("")){
			Glide.with(getActivity()).load(default_logo_url).into(iv_4);
		}else{
			Glide.with(getActivity()).load(path4_url).into(iv_4);
		}


	}
}
