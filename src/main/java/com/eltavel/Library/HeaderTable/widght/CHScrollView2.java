/*
 * Horizontal scroll view tied to a shared ScrollerManage. A touch marks it as the manager's touch
 * view, and only scroll changes of that touched view are passed on to the manager.
 */
package com.eltavel.Library.HeaderTable.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.eltavel.Library.HeaderTable.widght.manage.ScrollerManage;

public class CHScrollView2 extends HorizontalScrollView {
    private ScrollerManage mManage=null;
    public CHScrollView2(Context context) {
        super(context);
    }

    public CHScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CHScrollView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollManage(ScrollerManage manage) {
        this.mManage = manage;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mManage!=null) {
            mManage.setmTouchView(this);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Without a manager or a touched view nothing runs, not even super. The touched view calls
        // the manager instead of super, and any other view calls only super.
        if (mManage!=null&&mManage.getmTouchView()!=null) {
            if (mManage.getmTouchView()==this){
                mManage.onScrollChanged(l, t, oldl, oldt);
            }
            else{
                super.onScrollChanged(l, t, oldl, oldt);
            }
        }

    }
}
