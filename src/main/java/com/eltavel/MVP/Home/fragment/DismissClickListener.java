/*
 * Closes the fragment's popup when the popup's content view is tapped. The tap goes through
 * SingleClickAspect the same way as the fragment's own clicks, and the listener holds the fragment
 * only to reach popupWindow.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CTab_CarreviewFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CTab_CarreviewFragment.java", DismissClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_CarreviewFragment$4",
                        "android.view.View", "v", "", "void"), 291);
    }

    DismissClickListener(CTab_CarreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Attached only to a view inside the popup, so popupWindow is already assigned when a tap
     * arrives.
     */
    static final void onClick_aroundBody0(DismissClickListener listener, View v, JoinPoint point) {
        listener.fragment.popupWindow.dismiss();
    }

    /**
     * Builds a join point from the static part and wraps this, the view and the join point in
     * DismissClickClosure. SingleClickAspect's around advice then decides whether the body runs.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new DismissClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets checked throwables leave onClick unwrapped, since T is taken as RuntimeException at the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
