/*
 * Builds the question-and-answer tab of the home screen. A CViewPager holds two
 * CTab_QuestionFragment pages, each loading a web URL, and an NHeadBar_Indicator with padded tab
 * buttons sits above it. initData builds the pager and head bar once, guarded by adapter == null.
 * Swipes go through a page listener and tab clicks go through
 * HTab_QuestionFragmentTabClickListener; both end in loadPager. loadPager updates CurIndex, the
 * head bar and the page's URL, or opens the question or login screen for index 2. onActivityResult
 * reselects tab 1 when one of those screens returns.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;

import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IGestureEvent;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.NewQuestionActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.bars.NHeadBar_Indicator;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.xcp.web.QuestionUrl;
import com.eltavel.xcp.web.UrlLoader;
import com.eltavel.eltavel.R;

import java.util.List;
import java.util.Map;

/**
 *<p/> 说明：问答
 */
public class HTab_QuestionFragment extends BaseFragment {

    //ViewPager
    protected CViewPager vp_news;
    /*-----------------滑动Adapter------------*/
    private FragmentPagerAdapter adapter;
    protected String label;
    protected int CurIndex = 0;
    protected String[] CONTENT;
    protected String[] arrUrl;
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
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void initData() {
        try {
            if (adapter == null) {
                setRxEvent(new IRxEvent.ISimpleRxEvent() {
                    @Override
                    public void onCall(Map param) {
                        super.onCall(param);
                        switch (eventCode) {
                            case _rx.RX_HOMEFRAGMENT_REFRESH:
                                // adapter.getItem builds the page if it does not exist yet, so the
                                // refresh reaches a page even before it was shown. The cast holds
                                // because getItem only creates CTab_QuestionFragment pages.
                                CTab_QuestionFragment listView = (CTab_QuestionFragment)adapter.getItem(CurIndex);
                                if (listView != null) {
                                    listView.onReload();
                                }
                                break;
                        }
                    }
                });


                // The pager must exist first, since initHeadBar binds the head bar to vp_news and
                // reads CONTENT.
                initTabLayoutAndViewpager();
                initHeadBar();

                // Sent once here for the first tab, after CONTENT has been filled.
                Tools.UM_Dplus("打开" + CONTENT[0] + "列表", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*初始化顶部导航和各页面*/
    protected BaseFragment[] mDataArr;
    private void initTabLayoutAndViewpager() {
        label = HTab_QuestionFragment.class.toString();
        arrUrl = getResources().getStringArray(R.array.interaction);
        CONTENT = new String[]{getString(R.string.news_tab_12), getString(R.string.news_tab_13)};
        // Sized from CONTENT before setAdapter, because the pager may call getItem, which indexes
        // this array.
        mDataArr = new BaseFragment[CONTENT.length];
        adapter = new NewsTabAdapter(getChildFragmentManager());
        vp_news.setAdapter(adapter);
        vp_news.setLRListener(iSimpleGestureListener);
        vp_news.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position <= 1) {
                    Tools.UM_Dplus("问答-进入" + CONTENT[position] + "列表", null);
                }
                // Swipes take the same path as tab clicks, so CurIndex and the head bar stay in
                // step.
                loadPager(position);
            }
        });
    }

    @Override
    protected void refreshUI() {
        super.refreshUI();
        headbar.refreshUI();
        ((HomeActivity) getActivity()).onDrawerStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHeadBar() {
        headbar.setListener(new NHeadBar.Listener() {
            @Override
            public void onLeftListener() {
            }

            @Override
            public void onRightLisnter() {
            }
        }).setLeftMode(false).setLeftImageVisible(false)
                .setIndicator(vp_news)
                .setNavigation(CONTENT)
                .setSelectTab(CurIndex).setBtnOnClickListener(new HTab_QuestionFragmentTabClickListener(this));

        // Expects at least two head-bar buttons. The padding values are pixels: 200 on the outer
        // side of each button and 20 on the inner side.
        List<Button> list = headbar.getList();
        list.get(0).setPadding(200, 0, 20, 0);
        list.get(1).setPadding(20, 0, 200, 0);

    }

    /**
     * Index 2 opens a screen without changing CurIndex or the head bar. Any other index selects
     * the tab and, if the page is already cached, tells it to load its URL. Both paths then update
     * the drawer state, and exceptions are only printed.
     */
    public void loadPager(int index) {
        try {
            if (index == 2) {
                if(ServiceI_User.Service_User.isLogin()){
                    Tools.UM_Dplus("问答-进入提问页", null);
                    startActivityForResult(new Intent(getContext(), NewQuestionActivity.class), 0);
                }else{
                    // Uses request code 0, the same as the question screen, so onActivityResult
                    // handles both alike.
                    startActivityForResult(new Intent(getContext(),LoginActivity.class),0);
                }
            } else {
                BaseFragment pagerView = mDataArr[index];
                CurIndex = index;
                headbar.setSelectTab(index);
                if (pagerView != null && pagerView instanceof CTab_QuestionFragment) {
                    ((CTab_QuestionFragment) pagerView).loadUrl();
                }
            }
            ((HomeActivity) getActivity()).onDrawerStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for request code 0 whatever the result code. If CurIndex is still 1, tab 1 is
        // selected again.
        if (requestCode == 0) {
            if (CurIndex == 1) {
                headbar.setSelectTab(1);
            }
        }
    }
    /*----------------[开始]滑动指示的适配器------------------------ */
    class NewsTabAdapter extends FragmentPagerAdapter {
        public NewsTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Page 0 gets the "wonderful" QuestionUrl; every other index gets "new". The URL is
            // resolved only when the page is first created and is then cached with it.
            if (mDataArr[i] == null) {
                String url = "";
                if (i == 0) {
                    url = new UrlLoader(new QuestionUrl("wonderful")).loadUrl();
                } else {
                    url = new UrlLoader(new QuestionUrl("new")).loadUrl();
                }
                mDataArr[i] = CTab_QuestionFragment.newInstance(url);
            }
            return mDataArr[i];
        }

        /**
         * Left empty so the adapter never detaches a page, which keeps every cached fragment in
         * mDataArr attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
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
        }

        @Override
        public void onLeft() {
        }

    };
}
