/*
 * Handles the confirm button of the change-information screen. Each click builds a join point from
 * the descriptor prepared when the class loads. It then hands a ConfirmClickClosure to
 * SingleClickAspect's around advice. When run, onClickBody returns the edit text's contents to the
 * caller and finishes the activity.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;

    private static void preClinit() {
        Factory factory = new Factory("Common_Change_Information_Activity.java", ConfirmClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.Common_Change_Information_Activity$2", "android.view.View", "v", "", "void"),
                53);
    }

    static {
        preClinit();
    }

    final Common_Change_Information_Activity activity;

    ConfirmClickListener(Common_Change_Information_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new ConfirmClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any Throwable unchanged as if it were unchecked, so checked exceptions from the
     * advice leave onClick without being wrapped.
     */
    private static  <T extends Throwable> RuntimeException rethrow(Throwable thrwable) throws T {
        throw (T) thrwable;
    }

    static final void onClickBody(ConfirmClickListener clickListener, View v, JoinPoint jp) {
        // The text is sent exactly as typed and is not trimmed, despite the variable name. Leading
        // and trailing spaces reach the caller, and an empty field gives an empty string.
        String trim = clickListener.activity.mEditText.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("data", trim);
        // The result is set before finish so that it is delivered with CommotResultCode and the
        // "data" extra.
        clickListener.activity.setResult(Common_Change_Information_Activity.CommotResultCode, intent);
        clickListener.activity.finish();
    }
}
