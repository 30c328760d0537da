/*
 * Builds a horizontally scrolling row of tab titles, each a text with an underline beneath it, and
 * tracks which tab is selected. initWithParam must run first: it fills the single child row and
 * the parallel tvList and lineList arrays that selectItem, setCurrSelect and the click handlers
 * index by position. A tap reports the index to the OnItemClick listener and then restyles the
 * tabs. Scroll changes drive the left and right shade images, which are only toggled while those
 * views are non-null.
 */
package com.eltavel.xcp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 横向滚动的栏目标题栏
 */

public class TitleScroll extends HorizontalScrollView {

    public LinearLayout contentView;
    public String[] titleList;
    public OnItemClick onItemClick;
    /**
     * Parallel arrays: tvList[i] and lineList[i] are the text and underline of titleList[i], and
     * initTitleScroll rebuilds both.
     */
    public TextView[] tvList;
    public View[] lineList;
    /**
     * Used for every margin and padding in the row; the default 5 is raw pixels, while
     * initWithParam replaces it with a dp value converted to pixels.
     */
    public int spaceWidth = 5;
    public int currSelect = 0;
    public View pointView;
    private int mScreenWitdh = 0;

    public TitleScroll(Context context) {
        super(context);
    }

    public TitleScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrSelect() {
        return currSelect;
    }


    public void setCurrSelect(int currSelect) {
        this.currSelect = currSelect;
        selectItem(currSelect);
    }

    /**
     * Gives the tab at currSelect blue bold text and a visible underline, and gives every other
     * tab grey regular text and a hidden underline. An index outside 0..length-1 leaves no tab
     * highlighted, and tvList must already exist.
     */
    public void selectItem(int currSelect) {
        /**
         *对Tab中的所有TextView进行遍历
         */
        for (int j = 0; j < tvList.length; j++) {
            if (currSelect == j) {
                tvList[j].setTextColor(Color.parseColor("#037EE7"));//设置颜色
                tvList[j].getPaint().setFakeBoldText(true);//设置字体加粗
                lineList[j].setVisibility(View.VISIBLE);
            } else {
                tvList[j].setTextColor(Color.parseColor("#999999"));//设置颜色
                tvList[j].getPaint().setFakeBoldText(false);//取消字体加粗
                lineList[j].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        shade_ShowOrHide();

        /**
         * 根据滚动位置显示或隐藏左右阴影
         */
        if (ll_content != null && leftImage != null && rightImage != null && ll_more != null && rl_column != null) {
            if (ll_content.getWidth() <= mScreenWitdh) {
                leftImage.setVisibility(GONE);
                rightImage.setVisibility(GONE);
            }
            // Scroll offset 0 means the row is at its left end, so only the right shade shows.
            if (l == 0) {
                leftImage.setVisibility(GONE);
                rightImage.setVisibility(VISIBLE);
            } else {
                // Right-end test, e.g. content 1500 px, screen width 1080, ll_more 100, rl_column
                // left 0: at l = 520, 1500 - 520 + 100 + 0 = 1080, so only the left shade shows;
                // any other offset shows both.
                if (ll_content.getWidth() - l + ll_more.getWidth() + rl_column.getLeft() == mScreenWitdh) {
                    leftImage.setVisibility(VISIBLE);
                    rightImage.setVisibility(GONE);
                } else {
                    leftImage.setVisibility(VISIBLE);
                    rightImage.setVisibility(VISIBLE);
                }
            }
        }
    }

    private View ll_content;

    /**
     * 初始化标题栏
     */
    public TitleScroll initWithParam(String[] titleList, int spaceWidth) {
        // The dp spacing is converted before building because every layout value below uses it;
        // returning this allows chaining.
        this.spaceWidth = dp2px(spaceWidth);
        this.titleList = titleList;
        //初始化Title栏目
        initTitleScroll();
        return this;
    }

    private void initTitleScroll() {
        contentView = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(10, 10, 10, 0);
        contentView.setLayoutParams(params);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setPadding(spaceWidth, 15, spaceWidth, 0);
        contentView.setBackgroundColor(Color.parseColor("#FFFFFF"));


        ll_content = contentView;
        // A HorizontalScrollView accepts only one direct child, so an earlier row is removed
        // before adding the new one, letting initWithParam run again with new titles.
        if (getChildCount() > 0) {
            removeAllViews();//清除所有子View
        }
        addView(contentView);

        tvList = new TextView[titleList.length];
        lineList = new View[titleList.length];

        for (int i = 0; i < titleList.length; i++) {

            // Spacing stacks: the container, the text and the line each get spaceWidth margins and
            // the text is padded by it too, so with spaceWidth 10 px two adjacent texts sit 60 px
            // apart.
            LinearLayout title_ll = new LinearLayout(getContext());
            LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            l_params.leftMargin = spaceWidth;
            l_params.rightMargin = spaceWidth;

            title_ll.setOrientation(LinearLayout.VERTICAL);
            title_ll.setLayoutParams(l_params);
            title_ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            contentView.addView(title_ll);

            final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = spaceWidth;
            params2.rightMargin = spaceWidth;

            TextView tv = new TextView(getContext());
            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(spaceWidth, 5, spaceWidth, 0);
            tv.setId(i);
            tv.setText(titleList[i]);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setLayoutParams(params2);
            // A final copy of the loop index gives each listener its own position.
            final int currentIndex = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener hears of the tap before the tabs are restyled.
                    onItemClick.onItemClick(currentIndex);
                    setCurrSelect(currentIndex);
                }
            });
            tvList[i] = tv;
            title_ll.addView(tv);


            View line = new View(getContext());
            // The underline is 60 raw pixels wide and 2 dp tall and starts hidden; initialisation
            // never calls selectItem, so no tab is highlighted until setCurrSelect or a tap.
            LinearLayout.LayoutParams line_params = new LinearLayout.LayoutParams(60, dp2px(2));
            line_params.topMargin = dp2px(10);
            line_params.leftMargin = spaceWidth;
            line_params.rightMargin = spaceWidth;
            line_params.gravity = Gravity.CENTER_HORIZONTAL;
            line.setLayoutParams(line_params);
            line.setBackgroundColor(Color.parseColor("#037EE7"));
            line.setVisibility(View.INVISIBLE);
            title_ll.addView(line);

            lineList[i] = line;
        }
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, so 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }


    /**
     * 左右阴影是否显示
     */
    public void shade_ShowOrHide() {
        if (leftImage == null || rightImage == null || ll_content == null) {
            return;
        }
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth is the content's natural
        // width.
        measure(0, 0);
        if (mScreenWitdh == getMeasuredWidth()) {
            if (leftImage != null && rightImage != null) {
                leftImage.setVisibility(View.GONE);
                rightImage.setVisibility(View.GONE);
            }
        }
        // getLeft and getRight are this view's position in its parent, not the scroll offset: left
        // 0 shows only the right shade, a right edge equal to measured width minus mScreenWitdh
        // shows only the left, otherwise both show.
        if (getLeft() == 0) {
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.VISIBLE);
        } else {
            if (getRight() == getMeasuredWidth() - mScreenWitdh) {
                leftImage.setVisibility(View.VISIBLE);
                rightImage.setVisibility(View.GONE);
            } else {
                leftImage.setVisibility(View.VISIBLE);
                rightImage.setVisibility(View.VISIBLE);
            }
        }

    }

    private View ll_more;
    private ImageView leftImage;
    private ImageView rightImage;
    private View rl_column;
}
