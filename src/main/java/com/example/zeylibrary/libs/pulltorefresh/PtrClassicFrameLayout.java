/*
 * Pull-to-refresh layout that builds its own header in each constructor and registers it both as
 * the header view and as a UI listener. That way the header's text and spinner follow the status
 * the parent reports. The header is a horizontal row holding a small spinner, hidden except while
 * refreshing, and a text label.
 */
package com.example.zeylibrary.libs.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带默认头部（提示文字与刷新中的进度圈）的下拉刷新布局
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private Header mHeader;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        init();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHeader = new Header(getContext());
        // Runs in the constructor, before any inflated children are added, so the header is the
        // first child and onFinishInflate can tell it apart from the content.
        setHeaderView(mHeader);
        addPtrUIHandler(mHeader);
    }

    public Header getHeader() {
        return mHeader;
    }

    /**
     * 默认头部：下拉刷新 / 释放刷新 / 正在刷新 / 刷新完成
     */
    public static class Header extends LinearLayout implements PtrUIHandler {

        private final TextView title;
        private final ProgressBar progress;

        public Header(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            // 15dp top and bottom, rounded to pixels: at density 3 this is 45px, and the label
            // gets half of it (22px, integer division) as its left gap.
            int padding = Math.round(15 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(GONE);
            addView(progress);
            title = new TextView(context);
            title.setPadding(padding / 2, 0, 0, 0);
            addView(title);
            // Gives the label its idle text before any callback arrives; the frame argument is not
            // read here, so null is passed.
            onUIReset(null);
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            progress.setVisibility(GONE);
            title.setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            progress.setVisibility(GONE);
            title.setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            progress.setVisibility(VISIBLE);
            title.setText("正在刷新...");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            progress.setVisibility(GONE);
            title.setText("刷新完成");
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, int offsetY, int headerHeight) {
            // Only while the finger drags a fresh pull; during loading or completion the label
            // keeps its status text.
            if (isUnderTouch && status == PTR_STATUS_PREPARE) {
                // The header height is also the distance at which a release starts a refresh in
                // onRelease, e.g. with a 120px header, 119 shows the pull text and 120 the release
                // text.
                title.setText(offsetY >= headerHeight ? "释放刷新" : "下拉刷新");
            }
        }
    }
}
