/*
 * Click listener on the current day's sign-in icon in the popup grid. It asks the tribe service to
 * sign in to the current tribe and passes this listener to the reply callback, which updates the
 * row's views. Each click passes through SingleClickAspect's around advice before the body runs.
 */
package com.eltavel.MVP.Home;

import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeDetailActivity$SignPwAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The adapter that owns signView and the update helpers the reply callback uses.
     */
    final TribeDetailActivity.SignPwAdapter adapter;
    final TextView tv_sign;
    final TextView wealthvalue;
    /**
     * Row index, equal to the tribe's signin day when the listener is attached, used to redraw
     * that row after a successful sign-in.
     */
    final int position;
    final TextView tv_signs_status;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeDetailActivity.java", TribeDetailActivity$SignPwAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeDetailActivity$SignPwAdapter$1",
                        "android.view.View", "v", "", "void"), 886);
    }

    /**
     * The row's text views are kept so the reply can set the day text, the status text and the
     * gained amount without looking them up again.
     */
    TribeDetailActivity$SignPwAdapter$1(final TribeDetailActivity.SignPwAdapter adapter, final int position, final TextView tv_sign, final TextView tv_signs_status, final TextView wealthvalue) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.tv_sign = tv_sign;
        this.tv_signs_status = tv_signs_status;
        this.wealthvalue = wealthvalue;
    }

    static final void onClick_aroundBody0(TribeDetailActivity$SignPwAdapter$1 listener, View v, JoinPoint joinPoint) {
        // The tribe id comes from mModel_tribe when the click happens, not from the time the popup
        // was built.
        listener.adapter.activity.mService_tribe.doTribeSignin(listener.adapter.activity.mModel_tribe.getId(), new TribeDetailActivity$SignPwAdapter$1$1(listener));
    }

    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // A new closure and JoinPoint are made per click, and the sign-in request is sent only
            // if the aspect proceeds.
            aspect.aroundJoinPoint(new TribeDetailActivity$SignPwAdapter$1$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws the caught Throwable as it is, even checked ones, since the cast to T is unchecked
     * after erasure.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
