/*
 * Search-button listener of the search bar. onClick wraps the click in a RightClickClosure for
 * SingleClickAspect, and a click the aspect lets through calls the search Listener's
 * onRightLisnter, the same callback EditorActionListener uses.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class RightClickListener implements View.OnClickListener {
    final SearchInflaterView inflater;

    RightClickListener(SearchInflaterView searchInflaterView) {
        inflater = searchInflaterView;
    }

    // Routes the click through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            // Per click only the join point and closure are new; the static part is shared.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new RightClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Follows the static block without an initializer, so initJoinPoints' value is kept.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("NHeadBar.java", RightClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NHeadBar$5$3", "android.view.View", "v", "", "void"), 838);
    }

    //Custom click to realize the final processing logic
     static final void handleClick(RightClickListener rightClickListener, View view, JoinPoint joinPoint) {
        // The bar passes no query; the listener reads the field itself if it needs the text.
        rightClickListener.inflater.listener.onRightLisnter();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows the caught throwable as is; the erased cast avoids declaring it.
        throw (T) thrown;
    }
}
