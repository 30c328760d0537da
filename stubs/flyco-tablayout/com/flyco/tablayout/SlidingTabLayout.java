// Small working replacement of FlycoTabLayout, which no registry serves: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** Tabs titled by a ViewPager's pages: a tap switches the page, a page change moves the tab. */
public class SlidingTabLayout extends TabStrip implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        int n = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[n];
        for (int i = 0; i < n; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setTabs(titles, new int[0], new int[0]);
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        setCurrentTab(viewPager.getCurrentItem());
    }

    /** Makes the tab current and moves the pager to its page, smoothly or at once. */
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        setCurrentTab(currentTab);
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, smoothScroll);
        }
    }

    @Override
    void onTabClick(int position) {
        super.onTabClick(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
