/*
 * Click listener that shares the tribe through the activity's sharedListener, routing each click
 * through SingleClickAspect's around advice instead of running the body directly.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeDetailActivity$10 implements View.OnClickListener {
    /**
     * Join point description for onClick, built once by the static initializer and reused by every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final TribeDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeDetailActivity.java", TribeDetailActivity$10.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeDetailActivity$10",
                        "android.view.View", "v", "", "void"), 343);
    }

    TribeDetailActivity$10(final TribeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    static final void onClick_aroundBody0(TribeDetailActivity$10 listener, View v, JoinPoint joinPoint) {
        listener.activity.sharedListener();
    }

    @Override
    public void onClick(final View v) {
        try {
            // Each click builds a new JoinPoint and closure, and the body runs only if the aspect
            // calls proceed on the linked join point.
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new TribeDetailActivity$10$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws the Throwable as it is, checked ones included, because the cast to T is unchecked
     * after erasure.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
