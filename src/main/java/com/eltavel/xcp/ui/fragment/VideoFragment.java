/*
 * The same two-tab video screen as VideoChildFragment: a title bar with a search action, a pager
 * with a right gesture that also opens search, long videos at index 0 and short videos at index 1.
 * initView wires the title bar and gesture, and initData builds the pages. onResume consumes a
 * flag on HomeActivity to jump to the short video tab.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.eltavel.Base.BaseFragment;
import com.eltavel.Data.Interfaces.IGestureEvent;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Search.SearchActivity;
import com.eltavel.MyApplication;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.xcp.bean.FragmentBean;
import com.eltavel.xcp.ui.adapter.CommonFramgentPageAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.ui.widget.TitleBarEvent;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {

    @BindView(R.id.common_title_bar)
    CommonToolBar commonTitleBar;
    @BindView(R.id.vp_video)
    CViewPager vpVideo;

    private CommonFramgentPageAdapter framgentPageAdapter;
    private List<FragmentBean> fragmentBeans;
    /**
     * The length sets the page count, and each entry becomes the title of the tab at that index.
     */
    private String[] titles = new String[]{"长视频","短视频"};

    /**
     * Arguments are an empty bundle; the fragment takes no parameters.
     */
    public static VideoFragment newInstance() {
        Bundle args = new Bundle();

        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void initView() {
        commonTitleBar
                .setBackMode(false)
                .setLeftImageVisible(false)
                .setIndicatorMode(true)
                .setOnClickTitleBarItemListener(new TitleBarEvent.OnClickTitleBarItemListener() {
                    @Override
                    public void onClickRightRightImageListener() {
                        // The search URL comes from string resources and travels as the "url"
                        // extra.
                        startActivity(new Intent(getContext(),SearchActivity.class).putExtra("url", MyApplication.getRs().getString(R.string.search_url)));
                    }

                    @Override
                    public void onClickLeftImageListener() {

                    }
                });
        vpVideo.setLRListener(new IGestureEvent.ISimpleGestureListener() {
            @Override
            public void onRight() {
                // Opens the same search screen as the toolbar action, on the pager's right
                // gesture.
                startActivity(new Intent(getContext(),SearchActivity.class).putExtra("url", MyApplication.getRs().getString(R.string.search_url)));
            }

            @Override
            public void onLeft() {

            }
        });
    }

    @Override
    public void initData() {
        initFragments();
    }

    private void initFragments() {
        // A fresh list per call, so a repeated initData rebuilds the pages rather than appending
        // to them.
        fragmentBeans = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            FragmentBean fragmentBean = new FragmentBean();
            fragmentBean.setIndex(i);
            fragmentBean.setTitle(titles[i]);
            // Only index 1 becomes ShortVideoFragment; with titles of length two, index 0 is
            // LongVideoFragment.
            if (i!=1){
                fragmentBean.setCls(LongVideoFragment.newInstance());
            }else{
                fragmentBean.setCls(ShortVideoFragment.newInstance());
            }
            fragmentBeans.add(fragmentBean);
        }
        // The child fragment manager scopes the pages to this fragment.
        framgentPageAdapter=new CommonFramgentPageAdapter(getChildFragmentManager(),fragmentBeans);
        vpVideo.setAdapter(framgentPageAdapter);
        //绑定
        commonTitleBar.getTlTabs().setViewPager(vpVideo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs HomeActivity as the host, or the cast throws. The flag is reset after jumping to
        // tab 1, so each request switches tabs only once.
        if (((HomeActivity)getActivity()).isClickShortVideoFg){
            commonTitleBar.getTlTabs().setCurrentTab(1,true);
            ((HomeActivity)getActivity()).isClickShortVideoFg = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }
}
