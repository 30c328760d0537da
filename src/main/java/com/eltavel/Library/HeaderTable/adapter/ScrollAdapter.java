/*
 * Binds ScrollerManage's rows to a ListView in one of two ways. A header row (tag 0) shows a title
 * and an icon. A data row (tag 1) shows a title and a strip of cells inside a horizontally
 * scrolling CHScrollView2. getView uses each row's tag as its view type, inflates a layout and
 * caches a holder on first use, and rebuilds the cell strip on every bind. Each data row's scroll
 * view is handed to the shared ScrollerManage when it is inflated; backgrounds, icon and divider
 * come from the HeaderBuilder.
 */
package com.eltavel.Library.HeaderTable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.Library.HeaderTable.beans.listbean.AdapterListBean;
import com.eltavel.Library.HeaderTable.canstants.CarChooseItem;
import com.eltavel.Library.HeaderTable.utils.DisplayUtil;
import com.eltavel.Library.HeaderTable.widght.CHScrollView2;
import com.eltavel.Library.HeaderTable.widght.HeaderListLayout;
import com.eltavel.Library.HeaderTable.widght.manage.ScrollerManage;
import com.eltavel.eltavel.R;

import java.util.List;

import cn.leo.click.SingleClick;

public class ScrollAdapter extends BaseAdapter {
	private List<AdapterListBean> datas;
	private Context context;
	private ScrollerManage mManage;
	/**
	 * Read once in the constructor; only index 0 is used, to size the cells.
	 */
	private int[] screen;
	/**
	 * Re-read on every getView call from row 1, and used as the column count for every data row.
	 */
	private int carNum;
	private HeaderListLayout.HeaderBuilder mbuilder;
	private boolean isHideAddCar;

	public ScrollAdapter(Context context, ScrollerManage mManage, HeaderListLayout.HeaderBuilder builder, boolean isHide) {
        this.isHideAddCar = isHide;
		this.context = context;
		this.datas = mManage.getDatas();
		this.mManage = mManage;
		this.screen = DisplayUtil.getAspect(context);
		this.mbuilder = builder;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Row 1 sets the column count for all rows, so the list needs at least two rows and each
		// data row needs at least carNum items, else get throws IndexOutOfBoundsException.
		carNum = datas.get(1).getListitem().size();
		int type = getItemViewType(position);
		switch (type) {
		case 0:
			ItemHeaderView hheaderView = null;
			if (convertView == null) {
				hheaderView = new ItemHeaderView();
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_libs_ht_listview_header, parent, false);
				hheaderView.title = (TextView) convertView.findViewById(R.id.float_textview);
				hheaderView.img = (ImageView) convertView.findViewById(R.id.header_icon);
				// If the builder value is not a drawable or color resource id,
				// setBackgroundResource throws and the same int is applied as a raw color instead.
				try {
					convertView.setBackgroundResource(mbuilder.getFloatTagColorRes());
				} catch (Exception e) {
					convertView.setBackgroundColor(mbuilder.getFloatTagColorRes());
				}
				convertView.setTag(hheaderView);
			} else {
				hheaderView = (ItemHeaderView) convertView.getTag();
			}
			hheaderView.title.setText(datas.get(position).getTitleName());
			hheaderView.img.setImageResource(mbuilder.getFloatImageRes());
			break;
		case 1:
			ItemHolderView1 holderView = null;
			if (convertView == null) {
				holderView = new ItemHolderView1();
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_libs_ht_common_item_hlistview, parent, false);
				holderView.scroll = (CHScrollView2) convertView.findViewById(R.id.item_chscroll_scroll);
				holderView.title = (TextView) convertView.findViewById(R.id.item_titlev);
				holderView.linear = (LinearLayout) convertView.findViewById(R.id.linear_add);
				holderView.title.setOnClickListener(clickListener);
                // The row is registered with the shared manager only at inflation; a recycled row
                // keeps its scroll view, so it is not added a second time.
                holderView.scroll.setScrollManage(mManage);
                mManage.addHViews(holderView.scroll);
                // Cells are rebuilt on each bind, so cells left from a recycled row must be
                // cleared first or they would pile up.
                holderView.linear.removeAllViews();
				convertView.setTag(holderView);
			} else {
                holderView = (ItemHolderView1) convertView.getTag();
				holderView.linear.removeAllViews();
			}

			// When neither builder color is set, only the cell strip is tinted: orange for isSame
			// rows, white otherwise.
			if (mbuilder.getSameColorRes() == 0 && mbuilder.getNormalColorRes() == 0) {// 默认
				if (datas.get(position).isSame()) {
					holderView.linear.setBackgroundResource(android.R.color.holo_orange_dark);
				} else {
					holderView.linear.setBackgroundResource(android.R.color.white);
				}
			} else if(datas.get(position).getTag()==1&&datas.get(position).getListitem().size()>1){
				if (datas.get(position).isSame()) {
					try {
						convertView.setBackgroundResource(mbuilder.getSameColorRes());
					} catch (Exception e) {
						convertView.setBackgroundColor(mbuilder.getSameColorRes());
					}
				} else {
					try {
						convertView.setBackgroundResource(mbuilder.getNormalColorRes());
					} catch (Exception e) {
						convertView.setBackgroundColor(mbuilder.getNormalColorRes());
					}
				}
			} else {
				try {
					convertView.setBackgroundResource(mbuilder.getSameColorRes());
				} catch (Exception e) {
					convertView.setBackgroundColor(mbuilder.getSameColorRes());
				}
			}
			android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			// A 2-pixel-wide divider, added after each cell.
			android.widget.LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);

			// Integer division: a screen[0] of 1080 gives cells 308 wide.
			params.width = screen[0] * 2 / 7;

			TextView[] tviews = new TextView[carNum];
			for (int i = 0; i < carNum; i++) {
				tviews[i] = new TextView(context);
				tviews[i].setLayoutParams(params);
				tviews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				holderView.linear.addView(tviews[i]);
				tviews[i].setGravity(Gravity.CENTER);
				tviews[i].setOnClickListener(clickListener);

				View viewd = new View(context);
				if(mbuilder.getDeviderColorRes()!= 0){
					viewd.setBackgroundResource(mbuilder.getDeviderColorRes());
				}else{
					viewd.setBackgroundColor(Color.GRAY);
				}

				viewd.setLayoutParams(params1);
				holderView.linear.addView(viewd);
			}
			// A blank white cell closes the strip after the last divider.
			TextView tv = new TextView(context);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			tv.setLayoutParams(params);

			tv.setBackgroundColor(Color.WHITE);
			holderView.linear.addView(tv);

			holderView.title.setText(datas.get(position).getTitleName());
			for (int i = 0; i < carNum; i++) {
				Object object = datas.get(position).getListitem().get(i);
				tviews[i].setTag(datas.get(position).getListitem().get(i));
				// An Integer item equal to CarChooseItem.NONE shows a dash. Each cell's tag is set
				// to its own item, so any other item shows its string form.
				if ((object instanceof Integer)) {
					if (Integer.valueOf(object.toString()) == CarChooseItem.NONE) {
						tviews[i].setText("-");
					} else if (String.valueOf(object).equals(String.valueOf(tviews[i].getTag()))) {
						tviews[i].setText(String.valueOf(object));
					} else {
						tviews[i].setText(null);
					}
				} else if (String.valueOf(object).equals(String.valueOf(tviews[i].getTag()))) {
					tviews[i].setText(String.valueOf(object));
				} else {
					tviews[i].setText(null);
				}
			}

			break;
		default:
			break;
		}
		return convertView;
	}

	protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SingleClick
        public void onClick(View v) {

        }
    };


	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows (tag 0) cannot be clicked or selected.
		return !(datas.get(position).getTag() == 0);
	}

	@Override
	public int getItemViewType(int position) {
		// The row tag doubles as the view type, so it must stay within 0 to 2 to match
		// getViewTypeCount.
		return datas.get(position).getTag();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	static class ItemHeaderView {
		TextView title;
		ImageView img;
	}

	static class ItemHolderView1 {
		TextView title;
		CHScrollView2 scroll;
		LinearLayout linear;
	}

	static class ItemHolderView2 {
		TextView title;
		CHScrollView2 scroll;
		LinearLayout linear;
		ImageView[] catlogs;
	}
}
