/*
 * Supplies a ViewPager with fragments and titles, both taken from one list of FragmentBean
 * entries. getItemPosition returns POSITION_NONE, so after notifyDataSetChanged the pager treats
 * every page as changed and asks for them again.
 */
package com.eltavel.xcp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.eltavel.xcp.bean.FragmentBean;

import java.util.List;

public class CommonFramgentPageAdapter extends FragmentPagerAdapter {
    // 页面标题，由addTitles()设置
    private String[] titles;
    // 页面对应的fragment，ViewPagerAdapter会调用此类中的getItem()获取
    private List<FragmentBean> fragments;

    // 构造函数，接收FragmentManager和fragment列表
    public CommonFramgentPageAdapter(FragmentManager fm, List<FragmentBean> fragmentList) {
        super(fm);
        this.fragments = fragmentList;

    }

    // 返回position位置对应的fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).getCls();
    }

    // ViewPager包含了几个页面
    @Override
    public int getCount() {
        // A null list reports zero pages. getItem and getPageTitle index the list directly, so
        // they rely on this count to keep positions in range.
        return fragments != null ? fragments.size() : 0;
    }

    // 每一个页面的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return this.fragments.get(position).getTitle();
    }
    //添加标题
    public void addTitles(String[] titles){
        this.titles=titles;
    }
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
