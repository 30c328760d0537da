/*
 * Builds the car-choosing tab of the home screen: a CViewPager with two child pages,
 * CTab_FindCarFragment and CTab_RecommendCarFragment, driven by an NHeadBar_Indicator tab bar.
 * initData runs init() for the tab titles, then builds the adapter, pager listeners and head bar
 * only once, guarded by adapter == null. Page swipes go to onPageSelected, which calls Load; tab
 * clicks go through HTab_ChooseCarFragmentTabClickListener, which also calls Load. Load keeps
 * CurIndex in step with the head bar. A refresh event later uses CurIndex to pick which cached
 * page in mDataArr reloads its data.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IGestureEvent;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Search.SearchActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.bars.NHeadBar_Indicator;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.eltavel.R;

import java.util.Map;

/**
 *<p/>选车
 */
public class HTab_ChooseCarFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    //ViewPager
    protected CViewPager vp_news;
    /*-----------------滑动Adapter------------*/
    public FragmentPagerAdapter adapter;
    /**
     * Set to this class's toString() in init(); nothing else in this class reads it.
     */
    protected String label;
    /**
     * Index of the selected page, written only by Load; the refresh event uses it to index
     * mDataArr.
     */
    protected int CurIndex = 0;
    /**
     * Tab titles; getCount returns their count, so they must be set before the adapter is
     * attached.
     */
    protected String[] CONTENT;
    private NHeadBar_Indicator headbar;
    @Override
    public int getLayoutId() {
        return R.layout.layout_interlocution_csview_htab;
    }

    @Override
    public void initView() {
        vp_news = (CViewPager) findView(R.id.pager);
        headbar = (NHeadBar_Indicator) findView(R.id.headbar);
    }

    @Override
    public void initData() {
        try {
            // Runs before the adapter guard, so the tab titles are rebuilt on every initData call
            // even when the pager already exists.
            init();
            if (adapter == null) {
                setRxEvent(new IRxEvent.ISimpleRxEvent() {
                    @Override
                    public void onCall(Map param) {
                        super.onCall(param);
                        switch (eventCode) {
                            case _rx.RX_HOMEFRAGMENT_REFRESH:
                                // Picks the page whose tab is current; for example, CurIndex 1
                                // selects the CTab_RecommendCarFragment created by getItem(1). The
                                // slot is still null if that page was never built, and then
                                // nothing is refreshed.
                                BaseFragment listView = mDataArr[CurIndex];
                                if (listView != null) {
                                    if(listView instanceof CTab_RecommendCarFragment){
                                        ((CTab_RecommendCarFragment)listView).requestData();
                                    }else if(listView instanceof CTab_FindCarFragment){
                                        ((CTab_FindCarFragment)listView).requestData();
                                    }

                                }
                                break;
                        }
                    }
                });

                // Allocated before setAdapter because the pager may call getItem at once, and
                // getItem indexes this array; its size of 2 matches the two titles in CONTENT.
                mDataArr = new BaseFragment[2];
                adapter = new NewsTabAdapter(getChildFragmentManager());
                vp_news.setAdapter(adapter);
                vp_news.setLRListener(iSimpleGestureListener);
                // This fragment's own onPageSelected calls Load, which keeps CurIndex and the head
                // bar in step with swipes.
                vp_news.addOnPageChangeListener(this);
                addTopBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void refreshUI() {
        super.refreshUI();
        // The cast below sits outside any try, so the host activity must be a HomeActivity.
        headbar.refreshUI();
        ((HomeActivity) getActivity()).onDrawerStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates the head bar's tip status on every resume, not only the first.
        headbar.updateTipStatus();
    }

    protected void init() {
        label = HTab_ChooseCarFragment.class.toString();
        CONTENT = new String[]{getString(R.string.news_tab_15), getString(R.string.news_tab_16)};
    }


    private void addTopBar() {
        headbar.setListener(new NHeadBar.Listener() {
            @Override
            public void onLeftListener() {
                // Both head-bar arrows go to the same gesture listener that the pager gets, so
                // tapping right opens search just like the pager's right gesture.
                iSimpleGestureListener.onLeft();
            }

            @Override
            public void onRightLisnter() {
                iSimpleGestureListener.onRight();
            }
        }).setIndicator(vp_news)
                .setNavigation(CONTENT)
                .setSelectTab(CurIndex).setBtnOnClickListener(new HTab_ChooseCarFragmentTabClickListener(this));

        // A second page listener, next to the fragment itself: each page change both calls Load
        // and passes "打开" plus that page's title to Tools.UM_Dplus.
        vp_news.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tools.UM_Dplus("打开" + CONTENT[position], null);
            }
        });

    }
    /**
     * Records the index and selects the matching head-bar tab. If the cast fails, CurIndex and the
     * tab have already changed; the exception is only printed.
     */
    public void Load(int index) {
        try {
            CurIndex = index;
            headbar.setSelectTab(index);
            ((HomeActivity) getActivity()).onDrawerStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Load(position);
    }

    /**
     * Lazily filled page cache shared by the adapter and the refresh handler.
     */
    protected BaseFragment[] mDataArr;


    /*----------------[开始]滑动指示的适配器------------------------ */
    class NewsTabAdapter extends FragmentPagerAdapter {
        public NewsTabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Left empty so the adapter never detaches a page, which keeps every cached fragment in
         * mDataArr attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Fragment getItem(int i) {
            // Creates each page once and reuses it afterwards; an index other than 0 or 1 leaves
            // the slot null and returns null.
            if (mDataArr[i] == null) {
                switch (i) {
                    case 0:
                        mDataArr[i] = new CTab_FindCarFragment();
                        break;
                    case 1:
                        mDataArr[i] = new CTab_RecommendCarFragment();
                        break;
                }
            }
            return mDataArr[i];
        }

        @Override
        public int getCount() {
            return CONTENT.length;

        }
    }

    /*---------------滑动事件监听------------------*/
    private IGestureEvent.ISimpleGestureListener iSimpleGestureListener = new IGestureEvent.ISimpleGestureListener() {
        @Override
        public void onRight() {
            //到达右边的时候
            startActivity(new Intent(getContext(), SearchActivity.class)
                    .putExtra("url", MyApplication.getRs().getString(R.string.search_url)));

        }

        @Override
        public void onLeft() {

        }


    };

}
