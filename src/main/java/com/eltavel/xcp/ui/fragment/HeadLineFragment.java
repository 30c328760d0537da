/*
 * Hosts the headline screen: a title bar with search and car-finder buttons, a horizontal tab
 * strip, and a pager over seven child pages, all kept in step with each other. initView wires the
 * title bar and a swipe gesture on the pager. initData then builds the tabs and pages, and only
 * afterwards registers the event handler that switches tabs or refreshes the recommendation page.
 * A tab tap moves the pager through the tab listener, and a page change moves the tab highlight
 * and scrolls the strip, so either side can drive selection.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IGestureEvent;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.MVP.Search.SearchActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.xcp.bean.FragmentBean;
import com.eltavel.xcp.ui.adapter.CommonFramgentPageAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.ui.widget.TitleBarEvent;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeadLineFragment extends BaseFragment {
    @BindView(R.id.tl_tabs)
    CommonTabLayout tlTabs;
    @BindView(R.id.vp_head_line)
    CViewPager vpHeadLine;
    @BindView(R.id.common_title_bar)
    CommonToolBar commonTitleBar;
    @BindView(R.id.tl_HorizontalScrollView)
    HorizontalScrollView tabScrollView;
    /**
     * The order fixes each page's position: index i here is both the tab and the page built in the
     * switch in initFragments. Index 4 is drawn as an icon instead of text, so a reorder must
     * change both places together.
     */
    private String[] titles = new String[]{"推荐", "视频", "车评", "资讯", "新电报", "短视频","集结号"};
    private List<FragmentBean> fragmentBeans;

    private CommonFramgentPageAdapter framgentPageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_head_line;
    }

    @Override
    public void initView() {
        // The right-right button opens the car finder. The right-left button opens SearchActivity
        // with the search address from resources under the "url" extra. The left button is hidden
        // and its click does nothing.
        commonTitleBar.setBackMode(false)
                .setLogoVisible(true)
                .setIvRightRightImageResource(R.drawable.ic_car_type)
                .setLeftImageVisible(false)
                .setRightRightVisible(true)
                .setRightCenterVisible(false)
                .setRightLeftVisible(true)
                .setIvRightLeftImageResource(R.drawable.ic_search)
                .setOnClickTitleBarItemListener(new TitleBarEvent.OnClickTitleBarItemListener() {

                    @Override
                    public void onClickLeftImageListener() {
                    }

                    @Override
                    public void onClickRightRightImageListener() {
                        TranscUtils.startFindCarActivity(false);
                    }

                    @Override
                    public void onClickRightLeftImageListener() {
                        startActivity(new Intent(getContext(), SearchActivity.class).putExtra("url", MyApplication.getRs().getString(R.string.search_url)));
                    }
                });

        // On the custom pager, a right gesture opens the same search screen as the title bar icon,
        // while a left gesture keeps the simple listener's own handling.
        vpHeadLine.setLRListener(new IGestureEvent.ISimpleGestureListener() {
            @Override
            public void onLeft() {
                super.onLeft();
            }

            @Override
            public void onRight() {
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("url", MyApplication.getRs().getString(R.string.search_url)));
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void initData() {
        // Pages and the adapter are built before the event handler is registered, so the refresh
        // case can always look up a page through framgentPageAdapter.
        initFragments();
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map hashMap) {
                super.onCall(hashMap);
                switch (eventCode) {
                    case _rx.RX_HEADLINEFRAGMENT_TO_TABPAGE://头条选择并切换tab
                        // The event map must hold an integer under "index"; the cast unboxes it,
                        // so a missing value throws NullPointerException.
                        int index = (int) hashMap.get("index");
                        toSelectTabPage(index);
                        break;

                    case _rx.RX_HOMEFRAGMENT_REFRESH://刷新
                        // Only the page under the current tab is refreshed, and only when it is a
                        // RecommendFragment; on any other page this event has no effect.
                        int indexR = tlTabs.getCurrentTab();
                        BaseFragment fragment = (BaseFragment) framgentPageAdapter.getItem(indexR);
                        if (fragment != null) {
                            if (fragment instanceof RecommendFragment) {
                                ((RecommendFragment) fragment).onPageRefresh();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        fragmentBeans = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            final int tabIndex = i;
            // Each entry captures its own tabIndex. For example, at tabIndex 4 the title is null
            // and both icons are R.drawable.eauto, so that tab shows only the image; at tabIndex 0
            // the title is the first entry of titles and the icon id is 0.
            CustomTabEntity tabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabIndex == 4 ? null : titles[tabIndex];
                }

                @Override
                public int getTabSelectedIcon() {
                    return tabIndex == 4 ? R.drawable.eauto : 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return tabIndex == 4 ? R.drawable.eauto : 0;
                }
            };
            tabEntities.add(tabEntity);
        }
        tlTabs.setTabData(tabEntities);
        // When Tools.isGary() returns true, each tab icon is passed to Tools.setGrayImage and the
        // indicator and text colors switch to black and gray. This runs after setTabData so the
        // icon views already exist.
        if (Tools.isGary()) {
            for (int i = 0; i < tlTabs.getTabCount(); i++) {
                Tools.setGrayImage(tlTabs.getIconView(i));
                tlTabs.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.black));
            }
            tlTabs.setTextSelectColor(ContextCompat.getColor(getContext(), R.color.black));
            tlTabs.setTextUnselectColor(ContextCompat.getColor(getContext(), R.color.gray));
        }

        //初始化Fragment
        for (int i = 0; i < titles.length; i++) {
            FragmentBean fragmentBean = new FragmentBean();
            fragmentBean.setIndex(i);
            fragmentBean.setTitle(titles[i]);
            switch (i) {
                case 0://推荐
                    fragmentBean.setCls(RecommendFragment.newInstance());
                    break;

                case 1://视频
                    fragmentBean.setCls(LongVideoFragment.newInstance());
                    break;

                case 2://车评
                    fragmentBean.setCls(OriginalFragment.newInstance());
                    break;

                case 3://资讯
                    fragmentBean.setCls(InfoChildCommonFragment.newInstance());
                    break;
                case 4: //新电报
                    fragmentBean.setCls(EautoFragment.newInstance());
                    break;
                case 5: //短视频
                    fragmentBean.setCls(ShortVideoFragment.newInstance());
                    break;
                case 6: //集结号
                    fragmentBean.setCls(JiJieHaoFragment.newInstance());
                    break;
                default:
                    fragmentBean.setCls(RecommendFragment.newInstance());
                    break;
            }
            fragmentBeans.add(fragmentBean);
        }
        //初始化viewPager
        framgentPageAdapter = new CommonFramgentPageAdapter(getChildFragmentManager(), fragmentBeans);
        vpHeadLine.setAdapter(framgentPageAdapter);
        // With the limit equal to the page count, the pager keeps every page alive once it is
        // created.
        vpHeadLine.setOffscreenPageLimit(fragmentBeans.size());
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpHeadLine.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpHeadLine.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlTabs.setCurrentTab(position);
                // Keeps the strip showing the selected end: page 0 or 1 scrolls it to the start,
                // pages 5 and 6 scroll it toward the right end, and pages 2 to 4 leave the scroll
                // where it is.
                if (position < 2) {
                    tabScrollView.scrollTo(0, 0);
                }
                if (position > 4) {
                    tabScrollView.scrollTo(tabScrollView.getRight(), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Called by the tab-switch event. The index is expected in the range 0 to 6, matching titles.
     */
    public void toSelectTabPage(int index) {
        vpHeadLine.setCurrentItem(index);
        tlTabs.setCurrentTab(index);
    }
}
