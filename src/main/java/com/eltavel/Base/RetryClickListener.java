/*
 * Click listener for the refresh fragment's error state that reloads the fragment's data, with
 * each click passed through SingleClickAspect's around advice. The static join-point descriptor is
 * built once when the class loads. Each click builds a join point and packs the listener, view and
 * join point into a RetryClickListenerAjcClosure1 for the aspect to run, which ends in
 * loadDataOnClick calling the fragment's loadData.
 */
package com.eltavel.Base;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private final BaseRefreshFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        // The descriptor records the method-execution signature of onClick and is reused each time
        // a click builds its join point.
        Factory factory = new Factory("BaseRefreshFragment.java", RetryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Base.RetryClickListener", "android.view.View",
                        "v", "", "void"), 73);
    }

    RetryClickListener(BaseRefreshFragment fragment) {
        this.fragment = fragment;
    }

    static final void loadDataOnClick(RetryClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.loadData();
    }

    // The click is routed through SingleClickAspect, which decides whether loadDataOnClick runs
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new RetryClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Because of rethrow, checked throwables from the aspect leave onClick unwrapped even
            // though onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
