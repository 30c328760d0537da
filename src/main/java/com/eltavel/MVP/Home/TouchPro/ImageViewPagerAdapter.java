/*
 * Supplies one ImageFragment per NewsVo to a pager and is the OnOperateCallBack for every page,
 * holding the single display flag they share. Pages are tracked by position while they exist, so a
 * tap on one page can make the pages beside it refresh from the flag.
 */
package com.eltavel.MVP.Home.TouchPro;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.eltavel.Data.Interfaces.OnOperateCallBack;
import com.eltavel.MVP.Dtos.NewsVo;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageViewPagerAdapter extends FragmentStatePagerAdapter implements OnOperateCallBack {


    private ArrayList<NewsVo> listNewsVo;

    public ImageViewPagerAdapter(FragmentManager fm, ArrayList<NewsVo> listNewsVo) {
        super(fm);
        this.listNewsVo = listNewsVo;
    }

    /**
     * Held per adapter instance. Keyed by position, filled in getItem and
     * cleared in destroyItem.
     */
    private HashMap<Integer, BaseFragment> mapFragments = new HashMap<>();

    /**
     * 得到每个页面
     */
    @Override
    public BaseFragment getItem(int position) {
        // Each page gets its position, the total count and this adapter as its callback.
        ImageFragment fragment = ImageFragment.newInstance(listNewsVo.get(position),position,getCount(),this);
        mapFragments.put(position, fragment);
        return fragment;
    }

    /**
     * 页面的总个数
     */
    @Override
    public int getCount() {
        return listNewsVo.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        mapFragments.remove(position);
    }

    @Override
    public void onClickImage(int position,int count) {
        // Refreshes the pages just before and after the tapped one, or only the next page at
        // position 0; a position with no tracked fragment is skipped through the caught exception.
        int prev = position - 1;
        int next = position + 1;
        if (position != 0) {
            try {
                mapFragments.get(prev).refToggleView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mapFragments.get(next).refToggleView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                mapFragments.get(next).refToggleView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts true, so the caption and controls are shown until the first tap on an image.
     */
    private boolean isDisplayView = true;

    @Override
    public boolean isDisplayView() {
        return isDisplayView;
    }

    @Override
    public boolean toggleDisplayView() {
        isDisplayView = !isDisplayView;
        return isDisplayView;
    }

}
