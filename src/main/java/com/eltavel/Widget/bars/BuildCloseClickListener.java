/*
 * Default left-button listener for BuildBarInflaterView that finishes the host activity. onClick
 * does not act directly: it wraps itself, the view and a JoinPoint in a BuildCloseClickClosure and
 * hands that to SingleClickAspect, which decides whether handleClick runs.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class BuildCloseClickListener implements View.OnClickListener {
    final BuildBarInflaterView inflater;

    BuildCloseClickListener(BuildBarInflaterView norInflaterView) {
        inflater = norInflaterView;
    }

    // Routes the click through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            // onClickStaticPart is built once at class initialisation; only this per-click join
            // point is new on each call.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new BuildCloseClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Declared after the static block without an initializer, so the value initJoinPoints assigns
     * is not overwritten.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("NHeadBar.java", BuildCloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NHeadBar$2$1", "android.view.View", "v", "", "void"), 525);
    }

    //Custom click to realize the final processing logic
     static final void handleClick(BuildCloseClickListener closeClickListener, View view, JoinPoint joinPoint) {
        // The activity is the one given to BuildBarInflaterView, so the tap closes the screen that
        // owns this bar.
        closeClickListener.inflater.activity.finish();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
