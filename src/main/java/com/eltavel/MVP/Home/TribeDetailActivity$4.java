/*
 * Click listener for the head bar's share button that calls the activity's sharedListener. Each
 * click is routed through SingleClickAspect's around advice instead of running directly.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeDetailActivity$4 implements View.OnClickListener {
    /**
     * Join point description for onClick, created once when the class is initialized.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final TribeDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeDetailActivity.java", TribeDetailActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeDetailActivity$4",
                        "android.view.View", "v", "", "void"), 209);
    }

    TribeDetailActivity$4(final TribeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    static final void onClick_aroundBody0(TribeDetailActivity$4 listener, View v, JoinPoint joinPoint) {
        // sharedListener reads mModel_tribe, so this relies on initHeadBar having run only after a
        // tribe was loaded.
        listener.activity.sharedListener();
    }

    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The body runs when the aspect proceeds on the join point linked to this closure.
            aspect.aroundJoinPoint(new TribeDetailActivity$4$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked ones included, because the cast to T is
     * unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
