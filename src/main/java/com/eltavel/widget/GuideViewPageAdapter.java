/*
 * Serves a fixed list of ready views as pager pages. Each page's view is itself the key the pager
 * keeps; it is added to the container when needed and removed when dropped.
 */
package com.eltavel.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of the guide: one prepared view per page.
 */
public class GuideViewPageAdapter extends PagerAdapter {

    private final ArrayList<View> views;

    public GuideViewPageAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list means no pages, so instantiateItem is not reached with it.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
