/*
 * Click listener on the leader's edit button that opens TribeBuildActivity for the current tribe.
 * Each click passes through SingleClickAspect's around advice before the body runs.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeDetailActivity$11 implements View.OnClickListener {
    /**
     * Join point description for onClick, created once in the static initializer and shared by all
     * clicks.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final TribeDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeDetailActivity.java", TribeDetailActivity$11.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeDetailActivity$11",
                        "android.view.View", "v", "", "void"), 353);
    }

    TribeDetailActivity$11(final TribeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    static final void onClick_aroundBody0(TribeDetailActivity$11 listener, View v, JoinPoint joinPoint) {
        // mModel_tribe and leaderSize are read when the click happens, so the extras carry the
        // tribe model and the leader count that initAddHeadView last stored.
        listener.activity.startActivity(new Intent(listener.activity.getApplicationContext(), TribeBuildActivity.class).putExtra("mode", listener.activity.mModel_tribe).putExtra("leaderSize", listener.activity.leaderSize));
    }

    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure carries this listener, the View and the JoinPoint, and the aspect runs
            // the body by proceeding.
            aspect.aroundJoinPoint(new TribeDetailActivity$11$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
