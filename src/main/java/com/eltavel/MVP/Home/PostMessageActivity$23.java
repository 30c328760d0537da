/*
 * Cancels a video upload on click and closes the uploading popup if it is up. Each click is first
 * handled by SingleClickAspect's around advice, which reaches onClickBody through the closure
 * built in onClick.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PostMessageActivity$23 implements View.OnClickListener {

    /**
     * Initialized once through ajc$preClinit before any instance handles a click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final PostMessageActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostMessageActivity.java", PostMessageActivity$23.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.PostMessageActivity$23", "android.view.View", "v", "", "void"), 1372);
    }

    PostMessageActivity$23(final PostMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order of these slots must match the casts in the closure's run.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new PostMessageActivity$23$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The unchecked cast rethrows checked throwables from the advice without a throws clause
        // on onClick.
        throw (T) t;
    }

    static final void onClickBody(final PostMessageActivity$23 postMessageActivity$23, final View
            view, final JoinPoint joinPoint) {
        // The upload is cancelled first. The popup is then closed only when it exists and is
        // showing, so a null or already hidden upLoadingPw is skipped.
        postMessageActivity$23.activity.cancelUploadVideo();
        if (postMessageActivity$23.activity.upLoadingPw != null && postMessageActivity$23.activity.upLoadingPw.isShowing()) {
            postMessageActivity$23.activity.upLoadingPw.dismiss();
        }
    }
}
