/*
 * Opens the activity's popup on click through activity.showPopupWindow. Each click first passes
 * through SingleClickAspect's around advice, which gets a closure over this listener, the view and
 * a join point.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PostMessageActivity$12 implements View.OnClickListener {

    /**
     * Built once in the static initializer; every click reuses it to make a fresh join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final PostMessageActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostMessageActivity.java", PostMessageActivity$12.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.PostMessageActivity$12", "android.view.View", "v", "", "void"), 730);
    }

    PostMessageActivity$12(final PostMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure's run method casts these slots back by index, so both sides must change
            // together.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new PostMessageActivity$12$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The unchecked cast lets a checked throwable leave onClick, which cannot declare one,
        // without wrapping.
        throw (T) t;
    }

    static final void onClickBody(final PostMessageActivity$12 postMessageActivity$12, final View view,
                                  final JoinPoint joinPoint) {
        postMessageActivity$12.activity.showPopupWindow();
    }
}
