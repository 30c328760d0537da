/*
 * Ends the app process on click, with the same advice path as the other listeners. onClick builds
 * a join point, wraps it with the listener and view in an ExitClickListenerClosure and hands it to
 * SingleClickAspect. The process exits only if that advice proceeds into the closure's run.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExitClickListener implements View.OnClickListener {
    final UserAgreementDialogFragment outer;

    ExitClickListener(UserAgreementDialogFragment uad) {
        outer = uad;
    }

    /**
     * Built once when the class loads and reused by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserAgreementDialogFragment.java", ExitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.fragment.UserAgreementDialogFragment$1",
                "android.view.View", "v", "", "void"), 147);
    }

    final static void handleClick(ExitClickListener listener, View v, JoinPoint joinPoint) {
        // Stops the whole process, not just the dialog, and passes 0 as the exit status.
        System.exit(0);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Layout read back by ExitClickListenerClosure.run: listener, view, join point.
            Object[] state = new Object[]{this, v, joinPoint};
            ExitClickListenerClosure closure = new ExitClickListenerClosure(state);
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchecked so onClick keeps its signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
