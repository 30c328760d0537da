package com.eltavel.Library.HeaderTable.widght.manage;

import android.content.Context;
import android.widget.ListView;

import com.eltavel.Library.HeaderTable.adapter.ScrollAdapter;
import com.eltavel.Library.HeaderTable.beans.listbean.AdapterListBean;
import com.eltavel.Library.HeaderTable.widght.CHScrollView2;
import com.eltavel.Library.HeaderTable.widght.HeaderListLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the header scroller and the scroller of every row at the same horizontal position: the
 * one being touched reports its scrolling here and all the others follow. It also owns the rows'
 * adapter on the list.
 */
public class ScrollerManage {
	private final List<AdapterListBean> datas;
	private final List<CHScrollView2> hViews = new ArrayList<>();
	private final ScrollAdapter adapter;
	private CHScrollView2 mTouchView;

	public ScrollerManage(boolean isHideAddCar, List<AdapterListBean> datas, Context context, CHScrollView2 headerScroll,
			ListView listView, HeaderListLayout layout, HeaderListLayout.HeaderBuilder builder) {
		this.datas = datas;
		headerScroll.setScrollManage(this);
		addHViews(headerScroll);
		adapter = new ScrollAdapter(context, this, builder, isHideAddCar);
		listView.setAdapter(adapter);
	}

	public List<AdapterListBean> getDatas() {
		return datas;
	}

	/** Adds a row scroller, moved at once to where the others are. */
	public void addHViews(final CHScrollView2 hView) {
		if (!hViews.isEmpty()) {
			final int scrollX = hViews.get(0).getScrollX();
			if (scrollX != 0) {
				hView.post(new Runnable() {
					@Override
					public void run() {
						hView.scrollTo(scrollX, 0);
					}
				});
			}
		}
		hViews.add(hView);
	}

	public Object getmTouchView() {
		return mTouchView;
	}

	public void setmTouchView(CHScrollView2 touchView) {
		mTouchView = touchView;
	}

	/** The touched scroller moved to l: every other one follows. */
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		for (CHScrollView2 view : hViews) {
			if (view != mTouchView) {
				view.smoothScrollTo(l, t);
			}
		}
	}

	/** The rows changed (a column removed): redraw them. */
	public void setDataChange() {
		adapter.notifyDataSetChanged();
	}

	/** Rows with equal values were taken out of the list: redraw. */
	public void setHiddenList() {
		adapter.notifyDataSetChanged();
	}

	/** All rows are back in the list: redraw. */
	public void setShowList() {
		adapter.notifyDataSetChanged();
	}
}
