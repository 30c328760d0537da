/*
 * Handles taps on the error view's title. onClick wraps the tap in a join point and a closure for
 * SingleClickAspect's around advice. The body switches the owning CProgressBackGround to loading
 * and posts a RetryRunnable one second later on the title view.
 */
package com.eltavel.Widget.customer;

import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorTitleClickListener implements View.OnClickListener {
    final CProgressBackGround outer;
    final TextView errorStateTitleTextView;

    ErrorTitleClickListener(CProgressBackGround outer, TextView errorStateTitleTextView) {
        this.outer = outer;
        this.errorStateTitleTextView = errorStateTitleTextView;
    }

    // Runs the click body through SingleClickAspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            Object[] args = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundJoinPoint(new ErrorTitleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ErrorTitleClickListener listener, View v, JoinPoint joinPoint) {
        listener.outer.toggleState(CProgressBackGround.LOADING);
        // The 1000 ms delay keeps the loading view on screen before Build's error listener runs.
        listener.errorStateTitleTextView.postDelayed(new RetryRunnable(listener, v), 1000L);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("CProgressBackGround.java", ErrorTitleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.ErrorTitleClickListener", "android.view.View", "v", "", "void"), 150);
    }

    /**
     * No initializer, so the value assigned by the static block above is kept; adding one would
     * overwrite it, since static initializers run in textual order.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
