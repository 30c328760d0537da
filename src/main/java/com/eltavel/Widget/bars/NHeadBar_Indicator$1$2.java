/*
 * Handles taps on the head bar's right icon by calling onRightLisnter on the owning indicator's
 * NHeadBar.Listener. onClick does not run the body directly: it builds a join point, packs this,
 * the view and that join point into a closure, and hands the closure to SingleClickAspect. The
 * real work lives in onClick_aroundBody0, which the closure calls back.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NHeadBar_Indicator$1$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final NHeadBar_Indicator$1 inflater;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Builds the static description of onClick once, at class load; makeJP reuses it on every
        // click.
        Factory factory = new Factory("NHeadBar_Indicator.java", NHeadBar_Indicator$1$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NHeadBar_Indicator$1$2",
                        "android.view.View", "v", "", "void"), 87);
    }

    NHeadBar_Indicator$1$2(NHeadBar_Indicator$1 inflater) {
        this.inflater = inflater;
    }

    /**
     * mListener is read without a null check, so setListener must have been called on the
     * indicator before the icon is tapped.
     */
    static final void onClick_aroundBody0(NHeadBar_Indicator$1$2 listener, View v, JoinPoint point) {
        listener.inflater.indicator.mListener.onRightLisnter();
    }

    // Click is routed through SingleClickAspect to suppress repeated clicks
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new NHeadBar_Indicator$1$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be rethrown without a throws
     * clause; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
