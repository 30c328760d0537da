/*
 * Close-button listener for SignInSucceedDialog whose click runs through AspectJ around advice.
 * onClick packs itself, the View and a JoinPoint into SignInSucceedDialog$1$AjcClosure1 and hands
 * it to SingleClickAspect. Only if the aspect proceeds does the closure call onClick_aroundBody0,
 * which dismisses the dialog. The static JoinPoint part is built once in the static initializer,
 * before any click.
 */
package com.eltavel.xcp.ui.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button listener; the click is routed through SingleClickAspect.
 */
class SignInSucceedDialog$1 implements View.OnClickListener {
    final SignInSucceedDialog dialog;

    SignInSucceedDialog$1(SignInSucceedDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * The real click body, reached only through the closure's run method; it dismisses the dialog
     * held by this listener.
     */
    static final  void onClick_aroundBody0(SignInSucceedDialog$1 signInSucceedDialog$1,View v, JoinPoint joinPoint) {
        signInSucceedDialog$1.dialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("SignInSucceedDialog.java", SignInSucceedDialog$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.dialog.SignInSucceedDialog$1", "android.view.View", "v", "", "void"), 47);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspect.aroundJoinPoint(new SignInSucceedDialog$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
