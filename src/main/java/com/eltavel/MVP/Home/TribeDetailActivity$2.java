/*
 * Click listener for the progress background's error state that retries loading by calling
 * excuteDataRefresh. Each click is routed through SingleClickAspect's around advice.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeDetailActivity$2 implements View.OnClickListener {
    /**
     * Join point description for onClick, built once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final TribeDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeDetailActivity.java", TribeDetailActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeDetailActivity$2",
                        "android.view.View", "v", "", "void"), 155);
    }

    TribeDetailActivity$2(final TribeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    static final void onClick_aroundBody0(TribeDetailActivity$2 listener, View v, JoinPoint joinPoint) {
        // excuteDataRefresh returns at once if mService_tribe is null, as it is after onDestroy,
        // so a retry then does nothing.
        listener.activity.excuteDataRefresh();
    }

    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure packs this, v and joinPoint, and the aspect decides by proceeding
            // whether the retry runs.
            aspect.aroundJoinPoint(new TribeDetailActivity$2$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked or not, since the generic cast is unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
