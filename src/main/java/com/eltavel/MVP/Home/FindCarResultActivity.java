/*
 * Shows car-selection results, received as a RecommendItemBean in the "data" extra, in three tabs
 * backed by FindCarResultFragment instances 0, 1 and 2. Tabs and pager are linked through
 * TabLayoutAdapter only when the extra is present. getData and getMapData expose the received bean
 * and the request parameters built from it. onItemClick opens Brand_InformationActivity for a
 * chosen series, and the right title-bar icon opens SearchActivity with the search URL.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.eltavel.Base.BaseActivity;
import com.eltavel.MVP.Adapter.TabLayoutAdapter;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.MVP.Home.fragment.FindCarResultFragment;
import com.eltavel.MVP.Search.SearchActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.ui.widget.TitleBarEvent;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 选车结果
 */

public class FindCarResultActivity extends BaseActivity {
    private CommonToolBar headbar;
    private CViewPager viewPager;
    private TabLayout tablayout;
    private Fragment[] arr_fragment;
    private String[] arr_title;
    private View line;
    private RecommendItemBean mData;
    @Override
    public void initView() {
        line=findView(R.id.line);
        tablayout = (TabLayout) findView(R.id.tablayout);
        headbar = (CommonToolBar) findView(R.id.common_title_bar);
        viewPager = (CViewPager) findView(R.id.viewPager);


    }

    @Override
    public void initData() {
        headbar.setTitle("选车结果").setOnClickTitleBarItemListener(new TitleBarEvent.OnClickTitleBarItemListener() {
            @Override
            public void onClickRightRightImageListener() {
                startActivity(new Intent(FindCarResultActivity.this, SearchActivity.class).putExtra("url", MyApplication.getRs().getString(R.string.search_url)));
            }
        });
        mData=(RecommendItemBean)getIntent().getSerializableExtra("data");
        // Swipe-back is enabled only while the first page is selected. On later pages, horizontal
        // swipes are therefore not taken as swipe-back.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position==0){
                    setSwipeBackEnable(true);
                }else{
                    setSwipeBackEnable(false);
                }
            }
        });
        // Without the extra, no fragments or adapter are created, so the pager stays empty.
        if(mData!=null){
            initFragments();
            new TabLayoutAdapter(getSupportFragmentManager(),tablayout,viewPager,arr_fragment,arr_title);
        }
    }

    private void initFragments(){
        // Titles and fragment indexes match by position: 热度 is 0, 推荐 is 1 and 价格 is 2.
        arr_title=new String[]{"热度", "推荐", "价格"};
        arr_fragment=new Fragment[]{ FindCarResultFragment.newInstance(0), FindCarResultFragment.newInstance(1), FindCarResultFragment.newInstance(2)};

    }

    @Override
    protected int getLayoutId(){


        return R.layout.layout_carselect_;
    }
    public RecommendItemBean getData(){
        return mData;
    }

    /**
     * position is not used. The item's id is sent as "seriesId" and its name as "title".
     */
    public void onItemClick(RecommendItemBean.ResultBean.ItemBean item,int position){
       String id= item.getId();
        startActivity(new Intent(getApplicationContext(),Brand_InformationActivity.class).putExtra("seriesId",id).putExtra("title",item.getName()));
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        __Theme.setLine(line);
        __Theme.setBackgroundColor(R.attr.skin_white,tablayout);
    }
    /**
     * Builds request parameters from the result bean and requires mData to be non-null. When the
     * bean's item is null, only bId is sent. Otherwise pageNo, pageSize, use, priceFrom, priceTo
     * and classSize are added alongside bId.
     */
    public Map getMapData(){
        Map map=new HashMap();
        if(mData.getResult().getItem()==null){
            map.put("bId",mData.getResult().getBId());
        }else{
            map.put("pageNo",mData.getResult().getPageNo());
            map.put("pageSize",mData.getResult().getPageSize());
            map.put("bId",mData.getResult().getBId());
            map.put("use",mData.getResult().getUse());
            map.put("priceFrom",mData.getResult().getPriceFrom());
            map.put("priceTo",mData.getResult().getPriceTo());
            map.put("classSize",mData.getResult().getClassSize());
        }

        return map;
    }
}
