/*
 * Default click listener for CImageButton, routed through SingleClickAspect. onClick wraps the
 * call in an AspectJ join point, packs the listener, view and join point into
 * CImageButton$1$AjcClosure1, and hands that closure to the aspect's around advice. The button's
 * doClick runs from onClickBody when the closure is run.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CImageButton$1 implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ CImageButton this$0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point description for onClick once, from the static initializer,
     * before any click happens.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("CImageButton.java", CImageButton$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CImageButton$1", "android.view.View", "v", "", "void"), 106);
    }

    CImageButton$1(CImageButton this$0) {
        this.this$0 = this$0;
    }

    static final /* synthetic */ void onClickBody(CImageButton$1 this$1, View v, JoinPoint joinPoint) {
        this$1.this$0.doClick();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = new Object[]{this, v, makeJP};
            aspectOf.aroundJoinPoint(new com.eltavel.Widget.customer.CImageButton$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Passes checked throwables from the advice on unchanged instead of wrapping them.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
