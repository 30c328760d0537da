/*
 * Handles a tap on a chip's delete icon. The icon's parent, the chip, is removed from both
 * ItemViewGroup and mItemViews. If no chips remain, the bar is hidden and the listener gets
 * onRestoreTag(4); otherwise it gets the removed chip's tag and a fresh onSuccess through
 * doConditionEvent. onClick does not run the body directly: it hands a DeleteClickListenerClosure
 * to SingleClickAspect's around advice, and the body runs only when that advice proceeds.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 子容器删除事件监听
 */
class DeleteClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and built once when the class loads.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final CRecommendCarConditionView outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CRecommendCarConditionView.java", DeleteClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CRecommendCarConditionView$3", "android.view.View", "v", "", "void"), 127);
    }

    DeleteClickListener(CRecommendCarConditionView outer) {
        this.outer = outer;
    }

    static final void onClickBody(DeleteClickListener listener, View v, JoinPoint joinPoint) {
        // v is the delete icon, and its parent is the chip that both collections hold.
        View parent = (View) v.getParent();
        listener.outer.ItemViewGroup.removeView(parent);
        // remove(Object) matches by equality; a view not in the list is ignored.
        listener.outer.mItemViews.remove(parent);
        if (listener.outer.mItemViews.size() <= 0) {
            listener.outer.setVisibility(View.GONE);
            if (listener.outer.event != null) {
                listener.outer.event.onRestoreTag(4);
            }
        } else {
            if (listener.outer.event != null) {
                // Converts the String tag from addItem back to an int, e.g. "2" becomes 2;
                // doConditionEvent then reports that slot as empty.
                listener.outer.event.onRestoreTag(Integer.valueOf(parent.getTag().toString()));
            }
            listener.outer.doConditionEvent();
        }
    }

    @Override
    public void onClick(View v) {
        // Any Throwable from the advice or the body, checked ones included, is rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new DeleteClickListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape onClick, which declares none; the
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
