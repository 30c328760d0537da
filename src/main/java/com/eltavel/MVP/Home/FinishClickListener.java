/*
 * Closes TouchProActivity through SingleClickAspect. onClick hands the advice a
 * FinishClickClosure, and finish() is called only when the advice proceeds through it. The join
 * point static part is created once in the static initializer and reused by every click.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FinishClickListener implements View.OnClickListener {

    final TouchProActivity activity;

    private static JoinPoint.StaticPart joinPoint = null;

   static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
            Factory factory = new Factory("TouchProActivity.java", FinishClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TouchProActivity$1", "android.view.View", "v", "", "void"), 71);
    }

    FinishClickListener(TouchProActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onClick (View view) {
        try {
            /*Intercept by aspect*/
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Element order must match the casts in FinishClickClosure.run: listener, view, join
            // point.
            Object[] args = new Object[]{this, view, jp};
            aspect.aroundJoinPoint(new FinishClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable from the advice leaves
            // through rethrow unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(FinishClickListener pointer, View view, JoinPoint point) {
        pointer.activity.finish();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
