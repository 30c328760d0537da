/*
 * Handles taps on the collapse/expand strip of a CLableView. onClick builds an AspectJ join point,
 * wraps this listener, the view and the join point in a MoreClickClosure, and passes it to
 * SingleClickAspect's around advice. Only if that advice proceeds does onClickBody call showMore,
 * which switches the label area between its collapsed and full heights.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

class MoreClickListener implements View.OnClickListener {
    static final void onClickBody(MoreClickListener ajc$this, View view,
                                  org.aspectj.lang.JoinPoint ajc$aroundClosure) {
        // The tapped view is ignored; the state lives in the owning CLableView.
        ajc$this.outer.showMore();
    }

    /**
     * Set once by the static initializer and passed to Factory.makeJP on every onClick.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$onClickJoinPoint = null;
    final CLableView outer;

    static {
        ajc$initJoinPoints();
    }

    private static void ajc$initJoinPoints() {
        org.aspectj.runtime.reflect.Factory ajc$bpFactory = new org.aspectj.runtime.reflect.Factory("CLableView.java", MoreClickListener.class);
        ajc$onClickJoinPoint = ajc$bpFactory.makeSJP("method-execution", ajc$bpFactory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CLableView$1", "android.view.View", "v", "", "void"), 110);
    }

    MoreClickListener(CLableView cLableView) {
        this.outer = cLableView;
    }

    public void onClick(android.view.View view) {
        org.aspectj.lang.JoinPoint ajc$aroundClosure = null;
        try {
            ajc$aroundClosure = org.aspectj.runtime.reflect.Factory.makeJP(ajc$onClickJoinPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, ajc$aroundClosure};
            aspectOf.aroundJoinPoint(new MoreClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable, checked ones included, unchanged through an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
