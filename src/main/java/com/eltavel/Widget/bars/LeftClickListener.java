/*
 * Back-button listener of the search bar. onClick wraps the click in a LeftClickClosure for
 * SingleClickAspect, and a click the aspect lets through calls the search Listener's
 * onLeftListener.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class LeftClickListener implements View.OnClickListener {
    final SearchInflaterView inflater;

    LeftClickListener(SearchInflaterView searchInflaterView) {
        inflater = searchInflaterView;
    }

    // Routes the click through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            // A fresh join point per click, built from the static part created at class
            // initialisation.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new LeftClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * No initializer and placed after the static block, so initJoinPoints' value is kept.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("NHeadBar.java", LeftClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NHeadBar$5$1", "android.view.View", "v", "", "void"), 784);
    }

    //Custom click to realize the final processing logic
     static final void handleClick(LeftClickListener leftClickListener, View view, JoinPoint joinPoint) {
        // The Listener comes from getSearchBuild; the bar itself takes no action on back.
        leftClickListener.inflater.listener.onLeftListener();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows the caught throwable unchanged; the erased cast removes the checked-exception
        // requirement.
        throw (T) thrown;
    }
}
