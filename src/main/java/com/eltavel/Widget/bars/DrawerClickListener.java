/*
 * Left-button listener of the home bar. Each click goes through SingleClickAspect inside a
 * DrawerClickClosure; when handled, it opens the left drawer if one was supplied and, while the
 * bar's isOpenTestActivity flag is set, calls testStartActivity with a position cycling through 0,
 * 1 and 2.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class DrawerClickListener implements View.OnClickListener {
    final HomeInflaterView inflater;

    DrawerClickListener(HomeInflaterView homeInflaterView) {
        inflater = homeInflaterView;
    }

    // Routes the click through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            // The join point is the only per-click object besides the closure; the static part is
            // shared.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new DrawerClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Left without an initializer after the static block, so initJoinPoints' assignment stays in
     * place.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("NHeadBar.java", DrawerClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NHeadBar$4$1", "android.view.View", "v", "", "void"), 676);
    }

    //Custom click to realize the final processing logic
     static final void handleClick(DrawerClickListener drawerClickListener, View view, JoinPoint joinPoint) {
        // HomeInflaterView accepts a null drawer layout; this step is then skipped.
        if (drawerClickListener.inflater.drawerLayout != null) {
            drawerClickListener.inflater.drawerLayout.onLeftDrawerLayout();
        }
        if (drawerClickListener.inflater.headBar.isOpenTestActivity) {
            // recordN is post-incremented, so the count before the click picks the position:
            // counts 0 to 4 give 0, 1, 2, 0, 1.
            drawerClickListener.inflater.headBar.testStartActivity(drawerClickListener.inflater.activity,(drawerClickListener.inflater.recordN++) % 3);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the caught throwable is rethrown unchanged, checked or not.
        throw (T) thrown;
    }
}
