/*
 * Deletes one item from the activity's list on click: it closes popWindow, removes the entry at
 * the captured position, tells the adapter, closes mBottomDialog if present, then calls
 * saveTribe(0). The click goes through SingleClickAspect's around advice, which reaches
 * onClickBody through the closure built in onClick.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PostMessageActivity$15 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final PostMessageActivity activity;
    /**
     * List index fixed when the listener is built; it is not re-read at click time.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostMessageActivity.java", PostMessageActivity$15.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.PostMessageActivity$15", "android.view.View", "v", "", "void"), 915);
    }

    PostMessageActivity$15(final PostMessageActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new PostMessageActivity$15$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // Inferring T as RuntimeException lets checked throwables leave onClick, which declares
        // none.
        throw (T) t;
    }

    static final void onClickBody(final PostMessageActivity$15 postMessageActivity$15, final View view, final JoinPoint
            joinPoint) {
        postMessageActivity$15.activity.popWindow.dismiss();
        // The entry is removed from the list before the adapter is notified, so the adapter sees
        // the shortened list.
        postMessageActivity$15.activity.list.remove(postMessageActivity$15.position);
        // Adapter rows sit one past list indices: removing list index 2 notifies row 3.
        postMessageActivity$15.activity.mAdapter.notifyItemRemoved(postMessageActivity$15.position + 1);
        // mBottomDialog may be null here, so it is dismissed only when present.
        if (postMessageActivity$15.activity.mBottomDialog != null) {
            postMessageActivity$15.activity.mBottomDialog.dismiss();
        }
        postMessageActivity$15.activity.saveTribe(0);
    }
}
