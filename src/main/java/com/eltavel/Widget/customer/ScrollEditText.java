/*
 * An EditText with emoji support whose text scrolls inside a parent ScrollView and hands the
 * gesture over once its own scrolling reaches the top or bottom. onMeasure records the largest
 * vertical scroll. onScrollChanged compares the current scroll against it, releases the parent's
 * intercept lock and sets mBottomFlag. dispatchTouchEvent then turns the rest of that gesture into
 * cancels until the next ACTION_DOWN clears the flag.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 滚动EditText
 * 在使用控件内嵌ScrollView时支持连续滑动，滑动到底部或顶部后父ScrollView继续滑动
 */
public class ScrollEditText extends EmojiEditText {

    /**
     * 滑到底部改变标志位
     */
    private boolean mBottomFlag = false;

    /**
     * 偏移高度信息
     */
    private int mOffsetHeight;

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollEditText(Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text layout exists only after measuring, so the offset is taken afterwards: text
        // height plus top and bottom padding minus view height, e.g. 1200 + 40 - 400 = 840.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量y轴的偏移高度
        mOffsetHeight = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts unblocked, so the flag left by the previous gesture is
            // cleared here.
            mBottomFlag = false;
        }
        //滑动到顶部或者底部后，取消本次事件
        if (mBottomFlag) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTouchEvent = super.onTouchEvent(event);
        if (!mBottomFlag) {
            //保证未滑动到底部或者顶部时
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return onTouchEvent;
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        //手动设置滑动到顶部或着底部后，添加相应标识符，将父级ScrollView的滑动拦截事件打开
        if (vert == mOffsetHeight || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            mBottomFlag = true;

        }
    }
}
