/*
 * Retry handler for the progress overlay's error state. A tap passes through SingleClickAspect,
 * then puts the overlay back into loading and reloads from page 1 through the fragment's pull-down
 * handler.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CTab_CarreviewFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CTab_CarreviewFragment.java", RetryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_CarreviewFragment$2",
                        "android.view.View", "v", "", "void"), 152);
    }

    RetryClickListener(CTab_CarreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the fragment's package-private fields. The pull-down call resets page to 1 and asks
     * for cache only when __Check.isConnection() is false.
     */
    static final void onClick_aroundBody0(RetryClickListener listener, View v, JoinPoint point) {
        listener.fragment.mProgressBackGround.toggleState("type_loading");
        listener.fragment.onPullDownToRefresh(listener.fragment.mListview);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new RetryClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets checked throwables leave onClick unwrapped, since T is taken as RuntimeException at the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
