/*
 * Dismisses the user agreement dialog on click, but sends each click through SingleClickAspect's
 * around advice. onClick builds a join point and packs the listener, view and join point into a
 * DismissClickListenerClosure. When the advice proceeds, the closure's run calls handleClick,
 * which does the dismissal.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
    final UserAgreementDialogFragment outer;
    /**
     * The fragment that handleClick dismisses; it is not outer.
     */
    final UserAgreementDialogFragment that;

    DismissClickListener(UserAgreementDialogFragment uad, UserAgreementDialogFragment fragment) {
        outer = uad;
        that = fragment;
    }

    /**
     * A static description of the onClick execution, built once by the static initializer and
     * shared by the join points of every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserAgreementDialogFragment.java", DismissClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.fragment.UserAgreementDialogFragment$4",
                "android.view.View", "v", "", "void"), 478);
    }

    final static void handleClick(DismissClickListener listener, View v, JoinPoint joinPoint) {
        listener.that.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure's run reads index 0 as the listener, 1 as the view and 2 as the join
            // point, so this order must not change.
            Object[] state = new Object[]{this, v, joinPoint};
            DismissClickListenerClosure closure = new DismissClickListenerClosure(state);
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchecked so onClick keeps its signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
