package com.eltavel.widget.viewpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.eltavel.widget.webview.MyWebView;

/**
 * The news tabs' pager: it does not page while the current tab's web page can still scroll
 * sideways in the direction of the swipe, so the page gets the gesture first.
 */
public class NoScrollViewPager extends ViewPager {

    private MyWebView webView;
    private float downX;

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The web view of the tab now shown. */
    public void setWebView(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && webView != null) {
            int direction = ev.getX() < downX ? 1 : -1;
            if (webView.canScrollHorizontally(direction)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
