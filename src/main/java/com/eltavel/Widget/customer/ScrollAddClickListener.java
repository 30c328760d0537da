/*
 * A click listener for CScrollImageView's add button. Each tap is wrapped in an AspectJ join point
 * and handed to SingleClickAspect's around advice through ScrollAddClickListenerAjcClosure1. If
 * the advice proceeds, onClick_aroundBody0 calls the view's addListener.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ScrollAddClickListener implements View.OnClickListener {
    final CScrollImageView scrollImageView;

    ScrollAddClickListener(CScrollImageView scrollImageView) {
        this.scrollImageView = scrollImageView;
    }

    static final void onClick_aroundBody0(ScrollAddClickListener scrollAddClickListener, View view, JoinPoint joinPoint) {
        // The listener is read at click time, so setAddListener may be called at any point after
        // construction; while it is null, nothing happens.
        if (scrollAddClickListener.scrollImageView.addListener!=null)scrollAddClickListener.scrollImageView.addListener.onAdd();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The element order must match the casts in ScrollAddClickListenerAjcClosure1.run.
            Object[] args = {this, view, joinPoint};
            // the single-click aspect decides whether the click body runs
            aspect.aroundJoinPoint(new ScrollAddClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Built once in the static initializer before any click, and shared by every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 ;

    static
    {
        // join point description used by the aspect
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {Factory factory = new Factory("CScrollImageView.java", ScrollAddClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", ((org.aspectj.lang.reflect.MethodSignature) factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CScrollImageView$1", "android.view.View", "v", "", "void")), 87);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
