/*
 * A ListView whose onMeasure replaces the parent's height limit with a very large AT_MOST bound,
 * so its measured height becomes the total height of its rows. The constructors only forward to
 * ListView.
 */
package com.eltavel.xcp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MYListView extends ListView {
    public MYListView(Context context) {
        super(context);
    }

    public MYListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MYListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MYListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //重写onMeasure方法，让ListView展开显示全部Item
    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the remaining
        // 30. Shifting MAX_VALUE right by 2 gives a bound that fits. The width spec passes through
        // unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
