/*
 * Click listener for an article row's ll_cared view, which type_Article shows when the item's
 * iscontrler is 0. It toggles following of the article's author through toggleFollowStatus, and
 * each click goes through SingleClickAspect's around advice.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.Model_TribeArticle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeDetailActivity$15 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final TribeDetailActivity activity;
    /**
     * The article bound to the row at convert time; its userId decides whose follow state is
     * toggled.
     */
    final Model_TribeArticle model;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeDetailActivity.java", TribeDetailActivity$15.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeDetailActivity$15",
                        "android.view.View", "v", "", "void"), 655);
    }

    TribeDetailActivity$15(final TribeDetailActivity activity, final Model_TribeArticle model) {
        super();
        this.activity = activity;
        this.model = model;
    }

    static final void onClick_aroundBody0(TribeDetailActivity$15 listener, View v, JoinPoint joinPoint) {
        // This body is the same as TribeDetailActivity$14's; only the view it is set on differs,
        // so both views flip the same follow state.
        listener.activity.toggleFollowStatus(listener.model.getUserId());
    }

    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // A fresh JoinPoint and closure are made for each click, and the body runs only when
            // the aspect proceeds.
            aspect.aroundJoinPoint(new TribeDetailActivity$15$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
