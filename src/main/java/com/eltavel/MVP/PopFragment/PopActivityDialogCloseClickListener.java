/*
 * Close-icon click handler for PopActivityDialog that routes through SingleClickAspect. onClick
 * creates a join point and passes a closure to the aspect, and when the aspect proceeds,
 * onClickBody dismisses the dialog. The static part describing onClick is built once at class
 * load.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PopActivityDialogCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PopActivityDialog dialog;

    PopActivityDialogCloseClickListener(PopActivityDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(PopActivityDialogCloseClickListener.joinPointStatic, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(new PopActivityDialogCloseClickListenerClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice leave unchanged through rethrow's unchecked cast.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(PopActivityDialogCloseClickListener popActivityDialogCloseClickListener, View view, JoinPoint joinPoint) {
        // Dismisses the dialog given to the constructor, whichever view was clicked.
        popActivityDialogCloseClickListener.dialog.dismiss();
    }

    static {
        PopActivityDialogCloseClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PopActivityDialog.java", PopActivityDialogCloseClickListener.class);
        PopActivityDialogCloseClickListener.joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.PopFragment.PopActivityDialog$3", "android.view.View", "v", "", "void"), 158);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
