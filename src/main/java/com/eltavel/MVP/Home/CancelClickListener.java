/*
 * Handles the cancel button of the change-information screen by passing each click through
 * SingleClickAspect's around advice instead of acting on it directly. A static join-point
 * descriptor is built once, when the class loads. onClick then packs itself, the view and a fresh
 * join point into a CancelClickClosure. When the advice runs that closure, onClickBody finishes
 * the activity.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;

    private static void preClinit() {
        Factory factory = new Factory("Common_Change_Information_Activity.java", CancelClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.Common_Change_Information_Activity$1", "android.view.View", "v", "", "void"),
                48);
    }

    static {
        preClinit();
    }

    final Common_Change_Information_Activity activity;

    CancelClickListener(Common_Change_Information_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new CancelClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any Throwable unchanged as if it were unchecked. The cast is erased, so checked
     * exceptions from the advice leave onClick without being wrapped.
     */
    private static  <T extends Throwable> RuntimeException rethrow(Throwable thrwable) throws T {
        throw (T) thrwable;
    }

    static final void onClickBody(CancelClickListener clickListener, View v, JoinPoint jp) {
        clickListener.activity.finish();
    }
}
