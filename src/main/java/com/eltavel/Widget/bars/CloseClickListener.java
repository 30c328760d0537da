/*
 * Default left-button listener for NorInflaterView that finishes the host activity. A click is not
 * handled here directly: onClick packs itself, the view and a JoinPoint into a CloseClickClosure
 * for SingleClickAspect, which decides whether handleClick runs.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class CloseClickListener implements View.OnClickListener {
    final NorInflaterView inflater;

    CloseClickListener(NorInflaterView norInflaterView) {
        inflater = norInflaterView;
    }

    // Routes the click through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            // Only the join point is created per click; its static part comes from class
            // initialisation.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new CloseClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * No initializer, and it follows the static block, so the assignment made in initJoinPoints
     * survives.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("NHeadBar.java", CloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NHeadBar$1$1", "android.view.View", "v", "", "void"), 442);
    }

    //Custom click to realize the final processing logic
     static final void handleClick(CloseClickListener closeClickListener, View view, JoinPoint joinPoint) {
        // Finishes the activity passed to NorInflaterView, closing the screen that shows this bar.
        closeClickListener.inflater.activity.finish();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable pass through as is; the declared
        // RuntimeException return only lets onClick write throw.
        throw (T) thrown;
    }
}
