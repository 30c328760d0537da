/*
 * Resets the condition bar when its reset area is tapped. onClickBody calls onResetListener on the
 * outer view, which removes every chip, reports onRestoreTag(4) and hides the bar. The call goes
 * through SingleClickAspect's around advice with a ResetClickListenerClosure, so the reset happens
 * only when that advice proceeds. Any throwable it raises is rethrown unchanged.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 外部容器重置图标事件监听
 */
class ResetClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by all instances.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final CRecommendCarConditionView outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CRecommendCarConditionView.java", ResetClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CRecommendCarConditionView$2", "android.view.View", "v", "", "void"), 94);
    }

    ResetClickListener(CRecommendCarConditionView outer) {
        this.outer = outer;
    }

    /**
     * The view and join point are not needed; all reset logic lives in the outer view.
     */
    static final void onClickBody(ResetClickListener listener, View v, JoinPoint joinPoint) {
        listener.outer.onResetListener();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new ResetClickListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
