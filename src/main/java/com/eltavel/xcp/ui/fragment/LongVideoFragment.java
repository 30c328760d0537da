/*
 * Hosts a tab strip and a ViewPager of LongVideoChildFragment pages, one page per video type.
 * initData seeds a "全部" tab with type id 0. requestData then loads the menu list and appends one
 * entry per menu item to three parallel lists, titles, typeIdList and pathList, which share
 * indices. When the request finishes, initFragments turns those lists into child fragments and
 * attaches them to the pager and the tab strip. If the request fails, the reload text is shown in
 * place of the pager, and a home refresh event is passed to the child page on the current tab.
 */
package com.eltavel.xcp.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.utils.nor.__App;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.FocusMenuListBean;
import com.eltavel.xcp.bean.FragmentBean;
import com.eltavel.xcp.ui.adapter.CommonFramgentPageAdapter;
import com.eltavel.xcp.util.RetrofitRequestUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LongVideoFragment extends BaseFragment {
    SlidingTabLayout tlTabs;
    ViewPager vpPoint;
    TextView tvReload;

    /**
     * Built by initFragments. Entry i holds titles[i] and a child fragment created with
     * typeIdList[i] and pathList[i].
     */
    private List<FragmentBean> fragmentBeans;

    private CommonFramgentPageAdapter framgentPageAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Integer> typeIdList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();

    public static LongVideoFragment newInstance() {
        Bundle args = new Bundle();
        LongVideoFragment fragment = new LongVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_long_video;
    }

    @Override
    public void initView() {
        Tools.UM_Dplus("头条-进入原创列表", null);
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map map) {
                super.onCall(map);
                // framgentPageAdapter stays null until initFragments first runs, so refresh events
                // that arrive before the menu request finishes are ignored.
                if (eventCode == _rx.RX_HOMEFRAGMENT_REFRESH && framgentPageAdapter != null) {
                    int currentTab = tlTabs.getCurrentTab();
                    BaseFragment item = (BaseFragment) framgentPageAdapter.getItem(currentTab);
                    if (item != null && item instanceof LongVideoChildFragment) {
                        ((LongVideoChildFragment) item).onPageRefresh();
                    }
                }
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    public void initData() {
        // The fixed first tab is added before the request is sent, so it exists even when the menu
        // request fails.
        pathList.add("");
        titles.add("全部");
        typeIdList.add(0);
        requestData();
    }

    final void requestData() {
        RetrofitRequestUtils.requestMenuList(__App.getString(R.string.longVideo_menuList_url), new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                if (baseBean.isCode()) {
                    tvReload.setVisibility(View.GONE);
                    vpPoint.setVisibility(View.VISIBLE);
                    // Menu entries are read from the result's "menuList" field as
                    // FocusMenuListBean objects.
                    ArrayList<FocusMenuListBean> resultList = (ArrayList<FocusMenuListBean>) baseBean.getResultList(FocusMenuListBean.class, "menuList");

                    for (int i = 0; i < resultList.size(); i++) {
                        FocusMenuListBean bean = resultList.get(i);
                        String name = bean.getName();
                        int menuId = bean.getMenuId();
                        // Each menu entry adds to all three lists together, keeping index i
                        // aligned. For example, entries with menu ids 5 and 8 make typeIdList [0,
                        // 5, 8], so the third tab requests videoTypeId 8.
                        pathList.add("");
                        titles.add(name);
                        typeIdList.add(menuId);
                    }
                } else {
                    // A response with a false code flag reuses the failure path to show the reload
                    // view.
                    onThrowable(null);
                }
            }

            @Override
            public void onThrowable(Throwable throwable) {
                super.onThrowable(throwable);
                tvReload.setVisibility(View.VISIBLE);
                vpPoint.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Pages are built in onFinish rather than onSuccess, so the pager is filled from
                // whatever titles hold at that point, which always includes the seeded tab.
                initFragments();
            }
        });
    }

    private void initFragments() {
        fragmentBeans = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            FragmentBean bean = new FragmentBean();
            bean.setIndex(i);
            bean.setTitle(titles.get(i));
            Bundle bundle = new Bundle();
            bundle.putInt("typeId", typeIdList.get(i));
            bundle.putString("path", pathList.get(i));
            bean.setCls(LongVideoChildFragment.newInstance(bundle));
            fragmentBeans.add(bean);
        }
        framgentPageAdapter = new CommonFramgentPageAdapter(getChildFragmentManager(), fragmentBeans);
        vpPoint.setAdapter(framgentPageAdapter);
        // Setting the offscreen limit to the tab count keeps every page retained by the ViewPager,
        // so pages are not recreated when switching tabs.
        vpPoint.setOffscreenPageLimit(fragmentBeans.size());
        // The tab strip takes its titles from the pager's adapter, so this call comes after
        // setAdapter.
        tlTabs.setViewPager(vpPoint);
    }
}
