/*
 * Retry handler for the fragment's error state. Each tap is routed through SingleClickAspect using
 * a join point and a closure, and the body the closure reaches, onClick_aroundBody0, calls
 * requestData to restart the whole loading chain. Any throwable raised by the aspect leaves
 * onClick unchanged.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorRetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CTab_FindCarFragment fragment;

    static {
        initStaticParts();
    }

    // join point description used by SingleClickAspect to filter repeated clicks
    private static void initStaticParts() {
        Factory factory = new Factory("CTab_FindCarFragment.java", ErrorRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.ErrorRetryClickListener",
                        "android.view.View", "v", "", "void"), 126);
    }

    ErrorRetryClickListener(CTab_FindCarFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClick_aroundBody0(ErrorRetryClickListener listener, View v, JoinPoint joinPoint) {
        // Reruns the full chain, so on success the headers are rebuilt and another ad request is
        // sent.
        listener.fragment.requestData();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect receives the closure linked to this join point; onClick never calls the
            // body directly.
            aspect.aroundJoinPoint(new ErrorRetryClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets checked throwables leave onClick without a throws clause or
     * wrapping; the declared return value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
