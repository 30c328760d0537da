/*
 * Full-screen image viewer that turns the serializable item list from the data extra into NewsVo
 * entries. It shows them through ImageViewPagerAdapter in a HackyViewPager and opens on the page
 * given by the index extra. The close image finishes the activity through FinishClickListener.
 */
package com.eltavel.MVP.Home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.eltavel.Data.Interfaces.OnOperateCallBack;
import com.eltavel.MVP.Dtos.NewsVo;
import com.eltavel.MVP.Dtos.PhotoBean;
import com.eltavel.MVP.Home.TouchPro.HackyViewPager;
import com.eltavel.MVP.Home.TouchPro.ImageViewPagerAdapter;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

public class TouchProActivity extends AppCompatActivity {

    private ImageView finish_view;
    private HackyViewPager am_viewpager;
    private ImageViewPagerAdapter ivPagerAdapter;
    private OnOperateCallBack onOperateCallBack;
    private ArrayList<NewsVo> listNewsVo = new ArrayList<>();
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this and the fullscreen flag
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_primary_touchpro);

        // 初始化控件
        initViews();
        // 初始化数据
        initValues();
        // 初始化滑动监听
        initListener();
        //滑动位置到点击看大图的position
        am_viewpager.setCurrentItem(index);
    }

    private void initViews() {
        am_viewpager = (HackyViewPager) findViewById(R.id.am_viewpager);
        finish_view = (ImageView) findViewById(R.id.finish_view);

        //点击关闭
        finish_view.setOnClickListener(new FinishClickListener(this));
    }

    private void initValues() {
        initData();
        // initData must run first, because the adapter is built over listNewsVo as filled there.
        ivPagerAdapter = new ImageViewPagerAdapter(getSupportFragmentManager(), listNewsVo);
        am_viewpager.setAdapter(ivPagerAdapter);
    }

    private void initListener() {
        am_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
    }

    private void initData() {
        // Cleared first so a repeat call does not append the same items twice.
        listNewsVo.clear();
        index = getIntent().getIntExtra("index", 0);
        // The data extra is required: if it is missing, the cast yields null and the loop throws
        // NullPointerException.
        List<PhotoBean.ResultBean.ListBean.ItemsBean> itemList = (List<PhotoBean.ResultBean.ListBean.ItemsBean>) getIntent().getSerializableExtra("data");

        for (PhotoBean.ResultBean.ListBean.ItemsBean ite : itemList) {

            NewsVo newsVo = new NewsVo();
            newsVo._nId = ite.getGalleryId();
            //描述和图片为null时用空串
            newsVo.nContent = ite.getSummary() != null ? ite.getSummary() : "";
            newsVo.nCover = ite.getPicUrl() != null ? ite.getPicUrl() : "";
            listNewsVo.add(newsVo);
        }
    }
}
