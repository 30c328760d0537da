/*
 * Builds a horizontal red strip of ten transparent text buttons, one per tab title string, and
 * lets callers highlight one and share a single click listener among them. Each button carries its
 * index as its tag, which setBtnSelect reads back to decide which one turns white. setViewPager
 * and setCurrentItem only forward to an internal TabPageIndicator.
 */
package com.eltavel.widget.tabindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.eltavel.Widget.tabindicator.TabPageIndicator;
import com.eltavel.widget.popupwindow.NewsPopWindow;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻标签指示器
 */
public class NewsTabIndicator extends LinearLayout {

    private Context mContext;
    private TabPageIndicator mTabPageIndicator;
    private ImageView arrow;// 右侧img
    private NewsPopWindow popWindow;// 弹出框
    private List<Button> btnList;//按钮集合

    private RotateAnimation mRotateUpAnim;
    private RotateAnimation mRotateDownAnim;
    private final int ROTATE_ANIM_DURATION = 200;

    /**
     * 资源id
     */
    private int[] CONTENT = new int[] {R.string.news_tab_one,
            R.string.news_tab_two, R.string.news_tab_three,
            R.string.news_tab_four, R.string.news_tab_five,
            R.string.news_tab_six, R.string.news_tab_7,
            R.string.news_tab_8, R.string.news_tab_9,
            R.string.news_tab_10};

    public NewsTabIndicator(Context context) {
        // Delegates with null attributes so that init runs in one place for both constructors.
        this(context,null);
    }

    public NewsTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // init reads mContext, so mContext must be assigned before it is called.
        init();
    }

    private void init() {

        setOrientation(LinearLayout.HORIZONTAL);

        mTabPageIndicator = new TabPageIndicator(mContext);

        // The screen width in pixels sets each button's width below.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        setBackgroundColor(getResources().getColor(R.color.color_main_red));
        setVerticalScrollBarEnabled(true);
        //按钮集合
        btnList = new ArrayList<Button>();
        // One button is made per CONTENT entry, in array order, so the loop index is both the
        // child position and the tag.
        for (int i = 0; i < CONTENT.length; i++) {
            Button bt1 = new Button(mContext);
            //按钮宽度为屏幕宽度的六分之一
            int width = Math.round(screenWidth/6.0F);
            bt1.setText(mContext.getString(CONTENT[i]));
            bt1.setTextSize(16);
            bt1.setTextColor(getResources().getColor(R.color.color_gray_wihte));
            // On a 1080-pixel-wide screen the width is Math.round(180.0) = 180; on a 1079-pixel
            // screen it is 179.83, rounded to 180. The same value is used for setWidth and for the
            // layout params.
            bt1.setWidth(width);
            bt1.setPadding(1,1,1,1);
            // Stored as an Integer; setBtnSelect turns it back into a number through toString and
            // parseInt, and a shared click listener can use it to tell the buttons apart.
            bt1.setTag(i);
            bt1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // The height is fixed at 120 pixels whatever the screen density, and CENTER_VERTICAL
            // centres the button in the row.
            LinearLayout.LayoutParams lp_bt1 = new LinearLayout.LayoutParams(width,
                    120);
            lp_bt1.gravity = Gravity.CENTER_VERTICAL;
            addView(bt1,lp_bt1);
            // btnList holds the buttons in tag order for setBtnSelect and setBtnOnClickListener.
            btnList.add(bt1);
        }
    }

    /**
     * 绑定viewpage
     * @param viewPager 滑动页面
     */
    public void setViewPager(ViewPager viewPager) {
        // Only forwards to the internal TabPageIndicator.
        mTabPageIndicator.setViewPager(viewPager);
    }

    /**
     * 设置当前项
     * setCurrentItem
     * @param position 当前项
     */
    public void setCurrentItem(int position) {
        mTabPageIndicator.setCurrentItem(position);
    }

    /**
     * 设置按钮选中状态
     * @param index 当前按钮索引
     */
    public void setBtnSelect(int index){
        for(Button bt : btnList){
            // Every button is checked: the one whose tag equals index turns white and all the
            // others go back to gray, so an index outside 0 to 9 leaves none highlighted.
            if(Integer.parseInt(bt.getTag().toString()) == index){
                bt.setTextColor(getResources().getColor(R.color.color_white));
            }else{
                bt.setTextColor(getResources().getColor(R.color.color_gray_wihte));
            }
        }
    }

    /**
     * 设置按钮点击事件
     * @param onClickListener 点击对象
     */
    public void setBtnOnClickListener(View.OnClickListener onClickListener) {
        for(Button button : btnList) {
            // The same listener instance goes on every button. The buttons have no listener until
            // this is called.
            button.setOnClickListener(onClickListener);
        }
    }
}
