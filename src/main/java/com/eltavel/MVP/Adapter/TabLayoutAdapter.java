/*
 * Connects a fixed set of fragments to a ViewPager and its TabLayout. The constructor stores the
 * arrays, makes all tabs show at once instead of scrolling, installs itself on the pager and then
 * links the tab bar, which takes its labels from getPageTitle.
 */
package com.eltavel.MVP.Adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

public class TabLayoutAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;
    private String[] titles;

    public TabLayoutAdapter(FragmentManager fm, TabLayout tabLayout, ViewPager viewPager, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(this);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; the modulo leaves valid positions
        // unchanged, e.g. position 2 of 3 reads titles[2].
        return titles[position % fragments.length];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept alive, nothing is destroyed
    }
}
