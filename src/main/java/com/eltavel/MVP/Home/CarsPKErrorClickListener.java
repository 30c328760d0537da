/*
 * Handles clicks on the comparison screen's error view by passing each click through
 * SingleClickAspect's around advice. A static join-point descriptor is prepared once, when the
 * class loads. Each click wraps the listener, the view and a new join point in a
 * CarsPKErrorClickClosure. When run, onClickBody reloads the comparison using the activity's
 * stored modelIds.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CarsPKErrorClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;

    private static void preClinit() {
        Factory factory = new Factory("CarsPKActivity.java", CarsPKErrorClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.CarsPKActivity$1", "android.view.View", "v", "", "void"),
                64);
    }

    static {
        preClinit();
    }

    final CarsPKActivity activity;

    CarsPKErrorClickListener(CarsPKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new CarsPKErrorClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any Throwable unchanged as if it were unchecked. The erased cast lets checked
     * exceptions from the advice pass out of onClick without being wrapped.
     */
    private static  <T extends Throwable> RuntimeException rethrow(Throwable thrwable) throws T {
        throw (T) thrwable;
    }

    static final void onClickBody(CarsPKErrorClickListener clickListener, View v, JoinPoint jp) {
        clickListener.activity.getDataInitView(clickListener.activity.modelIds);
    }
}
