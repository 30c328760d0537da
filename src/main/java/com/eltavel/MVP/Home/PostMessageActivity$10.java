/*
 * Closes the morePopWindow passed in at construction when clicked, routing each click through
 * SingleClickAspect's around advice. onClick packs itself, the view and a join point into a
 * closure, and onClickBody runs only if the advice proceeds into that closure.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.PopFragment.CustomPopWindow;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PostMessageActivity$10 implements View.OnClickListener {

    /**
     * Set once by ajc$preClinit in the static initializer, so it is ready before the first onClick
     * builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final PostMessageActivity activity;
    final CustomPopWindow morePopWindow;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostMessageActivity.java", PostMessageActivity$10.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.PostMessageActivity$10", "android.view.View", "v", "", "void"), 585);
    }

    PostMessageActivity$10(final PostMessageActivity activity, final CustomPopWindow morePopWindow) {
        this.activity = activity;
        this.morePopWindow = morePopWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Slot order must match the casts in the closure's run method.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new PostMessageActivity$10$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables from the
        // advice pass out of onClick unwrapped.
        throw (T) t;
    }

    static final void onClickBody(final PostMessageActivity$10 postMessageActivity$10, final View view, final JoinPoint joinPoint) {
        postMessageActivity$10.morePopWindow.dismiss();
    }
}
