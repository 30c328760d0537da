/*
 * Fills one sort order's tab of car search results, sending the filter map held by
 * FindCarResultActivity plus this tab's orderBy value. newInstance stores the order in the
 * arguments, and onCreateView reads it back before the base view is built. requestData sets the
 * inherited URL, map and result action that BaseRefreshFragment uses to load pages into the
 * CarTabRefreshAdapter.
 */
package com.eltavel.MVP.Home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Base.BaseRefreshFragment;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.MVP.Adapter.CarTabRefreshAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.MVP.Home.FindCarResultActivity;
import com.eltavel.MyApplication;
import com.eltavel.eltavel.R;

import java.util.List;

import rx.functions.Action1;

/**
 * 查找车排序结果 的格式
 */

public class FindCarResultFragment extends BaseRefreshFragment {
	/**
	 * Used both as the argument key and as the request parameter name; onCreateView reads the same
	 * key through the literal "orderBy".
	 */
	public static final String ORDERBY  = "orderBy";
	public static final int TAB_HOT = 0;
	public static final int TAB_RECOMMEND = 1;
	public static final int TAB_PRICE = 2;

	private int orderby;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		orderby = arguments.getInt("orderBy");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public static Fragment newInstance(int orderBy){
		Fragment fragment = new FindCarResultFragment();
		Bundle args = new Bundle();
		args.putInt(ORDERBY,orderBy);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void requestData() {
		OpenLoadEvent();
		urlStr = MyApplication.getRs().getString(R.string.do_carsearch_url);
		// The host activity must be a FindCarResultActivity; its search filters are sent with this
		// tab's orderBy added under the same key.
		map = ((FindCarResultActivity) getActivity()).getMapData();
		map.put(ORDERBY,orderby);
		setResultAction(new Action1<BaseBean>() {
			@Override
			public void call(BaseBean baseBean) {
				if (baseBean.isCode()) {
					RecommendItemBean json2Object = __Type2.json2Object(baseBean.getJsonStr(),
							RecommendItemBean.class);
					noDataShowMsg(json2Object.getResult().getItem().size());
					List<RecommendItemBean.ResultBean.ItemBean> item = json2Object.getResult().getItem();
					// An empty first page shows the empty state; an empty later page still passes
					// an empty list to onLoadData.
					if (pageNo == 1 && item.size() <= 0) {
						mCProgressBackGround.toggleState("type_empty");
					} else {
						mAdapter.getData().onLoadData(item);
						mCProgressBackGround.toggleState("type_content");
					}
				}else{
					// A false code only shows the server message and leaves the progress state
					// unchanged.
					__Toast.showMsgS(baseBean.getMsg());
				}
			}
		});
		//refreshlist_view的监听事件
		refreshlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Position 1 maps to adapter item 0; that item and its index are handed to the
			// activity.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((FindCarResultActivity) getActivity()).onItemClick((RecommendItemBean.ResultBean.ItemBean) mAdapter.getItem
						(position-1),position-1);
			}
		});
	}

	@Override
	protected BaseTypeAdapter setAdapter() {
		return new CarTabRefreshAdapter(getContext());
	}
}
