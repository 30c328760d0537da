/*
 * Serves a fixed list of ready-made page views to a ViewPager. Each view is its own page key: it
 * is added to the container when the pager asks for its position and removed when the page is
 * discarded. The list is held, not copied, so changing it changes getCount.
 */
package com.eltavel.Library.Emojis.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages from ready-made views, in list order.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final ArrayList<View> pageViews;

    public ViewPagerAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
