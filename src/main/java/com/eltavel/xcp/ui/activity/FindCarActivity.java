package com.eltavel.xcp.ui.activity;

import android.view.KeyEvent;

import com.eltavel.Base.BaseActivity;
import com.eltavel.MVP.Home.fragment.CTab_FindCarFragment;
import com.eltavel.MVP.Home.fragment.CTab_RecommendCarFragment;
import com.eltavel.Widget.customer.CDrawerLayout;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.eltavel.R;
import com.eltavel.xcp.bean.FragmentBean;
import com.eltavel.xcp.ui.adapter.CommonFramgentPageAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选车界面 (route /activity/FindCarActivity, extra "isSingle"): brand finder and condition
 * finder as two tabs in the title bar; with isSingle only the brand finder. Back first closes the
 * brand finder's open drawer.
 */
public class FindCarActivity extends BaseActivity {

    private CDrawerLayout findCarDrawerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        boolean isSingle = getIntent().getBooleanExtra("isSingle", false);
        CommonToolBar commonTitleBar = (CommonToolBar) findViewById(R.id.common_title_bar);
        CViewPager viewPager = (CViewPager) findViewById(R.id.vp_video);
        String[] titles = isSingle ? new String[]{getString(R.string.news_tab_15)}
                : new String[]{getString(R.string.news_tab_15), getString(R.string.news_tab_16)};
        List<FragmentBean> fragmentBeans = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            FragmentBean bean = new FragmentBean();
            bean.setIndex(i);
            bean.setTitle(titles[i]);
            bean.setCls(i == 0 ? new CTab_FindCarFragment() : new CTab_RecommendCarFragment());
            fragmentBeans.add(bean);
        }
        viewPager.setAdapter(new CommonFramgentPageAdapter(getSupportFragmentManager(), fragmentBeans));
        commonTitleBar.setRightGone();
        if (isSingle) {
            commonTitleBar.setTitle(titles[0]);
        } else {
            commonTitleBar.setIndicatorMode(true).getTlTabs().setViewPager(viewPager);
        }
    }

    @Override
    public void initData() {
    }

    /** Called by the brand finder with its series drawer. */
    public void setFindCarDrawerLayout(CDrawerLayout drawerLayout) {
        findCarDrawerLayout = drawerLayout;
    }

    /** BaseActivity finishes on the back key at once, so the open drawer is closed here first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && findCarDrawerLayout != null && !findCarDrawerLayout.onBackPressedCloseDrawable()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
