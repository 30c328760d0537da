/*
 * Consumes taps that land on the condition bar itself, so they stop there. onClick sends them
 * through SingleClickAspect's around advice using EmptyClickListenerClosure, in the same way as
 * the other listeners. onClickBody is empty, so nothing changes whatever the advice decides.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 空点击监听，拦截落在条件栏上的点击
 */
class EmptyClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by all instances.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final CRecommendCarConditionView outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CRecommendCarConditionView.java", EmptyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CRecommendCarConditionView$1", "android.view.View", "v", "", "void"), 61);
    }

    EmptyClickListener(CRecommendCarConditionView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new EmptyClickListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does nothing; consuming the click is the listener's whole effect.
     */
    static final void onClickBody(EmptyClickListener listener, View v, JoinPoint joinPoint) {
    }

    /**
     * Lets a checked Throwable from the advice leave onClick unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
