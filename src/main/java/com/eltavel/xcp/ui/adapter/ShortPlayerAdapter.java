/*
 * Pages through a caller-supplied list of ready-made views. A view is added to the pager container
 * when its page is created and removed when the page is destroyed, and the view itself serves as
 * the page key.
 */
package com.eltavel.xcp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ShortPlayerAdapter extends PagerAdapter {

    private static final String TAG = "ShortPlayerAdapter";
    private List<View> mViews;

    public ShortPlayerAdapter(List<View> views) {
        mViews = views;
    }

    public void setmViews(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size(); //设置page的数量
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged.
        // Views swapped in through setmViews appear only after that call.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
