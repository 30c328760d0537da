/*
 * Click listener on the follow button that non-leaders see in the header. It hands the tribe
 * service, the tribe model and a refresh callback to the button's onFoll, and each click goes
 * through SingleClickAspect's around advice first.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Widget.customer.CImageButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeDetailActivity$12 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final TribeDetailActivity activity;
    /**
     * This is the same CImageButton the listener is attached to, so onFoll runs on the clicked
     * button.
     */
    final CImageButton button;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeDetailActivity.java", TribeDetailActivity$12.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeDetailActivity$12",
                        "android.view.View", "v", "", "void"), 369);
    }

    TribeDetailActivity$12(final TribeDetailActivity activity, final CImageButton button) {
        super();
        this.activity = activity;
        this.button = button;
    }

    static final void onClick_aroundBody0(TribeDetailActivity$12 listener, View v, JoinPoint joinPoint) {
        // A new TribeDetailActivity$12$1 is built for each click, so each follow request gets its
        // own reply callback. The service and model are read at click time.
        listener.button.onFoll(listener.activity.mService_tribe, listener.activity.mModel_tribe, new TribeDetailActivity$12$1(listener));
    }

    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The body runs when the aspect proceeds the join point linked to this closure.
            aspect.aroundJoinPoint(new TribeDetailActivity$12$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
