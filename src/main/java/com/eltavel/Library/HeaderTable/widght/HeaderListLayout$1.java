/*
 * Click listener for the add-model cell built in HeaderListLayout.initHeaderData. onClick wraps
 * itself, the view and a join point in a closure and passes it to SingleClickAspect's around
 * advice. The wrapped body calls addItem on the layout's listener.
 */
package com.eltavel.Library.HeaderTable.widght;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HeaderListLayout$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer and reused for each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HeaderListLayout this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HeaderListLayout.java", HeaderListLayout$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltavel.Library.HeaderTable.widght.HeaderListLayout$1", "android.view.View", "v", "", "void"), 227);
    }

    /**
     * Skipped when no listener was set through setHeadItemClickListener.
     */
    static final void onClick_aroundBody0(HeaderListLayout$1 ajc$this, View v, JoinPoint joinPoint) {
        if (ajc$this.this$0.mListener != null) {
            ajc$this.this$0.mListener.addItem();
        }
    }

    HeaderListLayout$1(HeaderListLayout this$0) {
        this.this$0 = this$0;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            HeaderListLayout$1$AjcClosure1 headerListLayout$1$AjcClosure1 = new HeaderListLayout$1$AjcClosure1(new Object[]{this, v, makeJP});
            SingleClickAspect.aspectOf().aroundJoinPoint(headerListLayout$1$AjcClosure1.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Casting to the unchecked type parameter lets checked throwables from the advice leave
     * onClick unwrapped and undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
