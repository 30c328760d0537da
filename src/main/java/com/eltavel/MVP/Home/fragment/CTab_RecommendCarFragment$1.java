/*
 * Retry listener for the progress view's error state. onClick builds a JoinPoint from the static
 * part prepared once in the class initializer. It wraps this listener, the view and that JoinPoint
 * in an around-closure and hands it to the single-click aspect, so performClick runs only if the
 * aspect's advice proceeds.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CTab_RecommendCarFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("CTab_RecommendCarFragment.java", CTab_RecommendCarFragment$1.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_RecommendCarFragment$1", "android.view.View", "v", "", "void"),  116);
    }

    final CTab_RecommendCarFragment fragment;

    CTab_RecommendCarFragment$1(CTab_RecommendCarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands the retry to the fragment's condition view; the view and JoinPoint arguments go
     * unused.
     */
    static final void performClick(CTab_RecommendCarFragment$1 the, View v, JoinPoint join) {
        the.fragment.conditionView.doConditionEvent();
    }


    public void onClick(final View param1) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, param1);
            SingleClickAspect.aspectOf().aroundJoinPoint(new CTab_RecommendCarFragment$1$AjcClosure1(new Object[]{this, param1, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged. The unchecked generic cast lets checked exceptions
     * from the advice pass through without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
