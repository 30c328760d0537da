/*
 * Hosts a tabbed pager of child list pages and passes a home refresh event on to whichever child
 * is on screen. initView logs an analytics event, registers the event callback and gives the
 * reload text a ReloadClickListener, which ends in requestData, as initData does too.
 * initFragments builds one InfoChildCommonFragment per index of the titles, typeIdList and
 * pathList lists, then hands them to the adapter, the pager and the tab strip in that order.
 */
package com.eltavel.xcp.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.FragmentBean;
import com.eltavel.xcp.ui.adapter.CommonFramgentPageAdapter;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoFragment extends BaseFragment {
    //头布局
    SlidingTabLayout tlTabs;
    //viewpager
    ViewPager vpPoint;
    TextView tvReload;


    /**
     * titles, typeIdList and pathList are read at the same index; titles sets the page count, so
     * the other two must be at least as long or initFragments throws IndexOutOfBoundsException.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> typeIdList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();
    private List<FragmentBean> fragmentBeans;
    private CommonFramgentPageAdapter framgentPageAdapter;

    public static InfoFragment newInstance() {
        Bundle args = new Bundle();
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    public void initView() {
        Tools.UM_Dplus("头条-进入原创列表",null);
        //注册事件回调
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map data) {
                super.onCall(data);
                // The adapter stays null until initFragments has run, so a refresh event that
                // arrives earlier is ignored; otherwise the selected tab index picks the matching
                // page from the adapter.
                if (eventCode == _rx.RX_HOMEFRAGMENT_REFRESH && framgentPageAdapter != null) {
                    int currentTab = tlTabs.getCurrentTab();
                    BaseFragment fragment = (BaseFragment) framgentPageAdapter.getItem(currentTab);

                    // Only InfoChildCommonFragment pages get the refresh; any other page type is
                    // left alone.
                    if (fragment != null && fragment instanceof InfoChildCommonFragment) {
                        ((InfoChildCommonFragment) fragment).onPageRefresh();
                    }
                }
            }
        });
        tvReload.setOnClickListener(new ReloadClickListener(this));
    }

    @Override
    public void initData() {
        requestData();
    }


    final void requestData() {
    }

    private void initFragments() {

        fragmentBeans = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            FragmentBean fragmentBean = new FragmentBean();
            fragmentBean.setIndex(i);
            fragmentBean.setTitle(titles.get(i));
            Bundle bundle = new Bundle();
            bundle.putInt("typeId", typeIdList.get(i));
            bundle.putString("path", pathList.get(i));
            InfoChildCommonFragment childFragment = InfoChildCommonFragment.newInstance();
            // Relies on newInstance having set an arguments Bundle, since getArguments() is used
            // directly; typeId and path are merged into it with putAll.
            childFragment.getArguments().putAll(bundle);
            fragmentBean.setCls(childFragment);
            fragmentBeans.add(fragmentBean);
        }
        framgentPageAdapter = new CommonFramgentPageAdapter(getChildFragmentManager(), fragmentBeans);
        vpPoint.setAdapter(framgentPageAdapter);
        // The offscreen limit equals the page count, so every child page, once created, stays
        // alive while the user switches tabs.
        vpPoint.setOffscreenPageLimit(fragmentBeans.size());
        // The tab strip reads the pager's adapter when linked, so the adapter has to be set first.
        tlTabs.setViewPager(vpPoint);
    }
}
