package com.eltavel.xcp.ui.widget;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the dialog's right button, built the same way as the left one. onClick packs
 * itself, the view and a new join point into a closure and passes it to
 * SingleClickAspect.aroundJoinPoint. When the aspect proceeds, onClick_aroundBody0 forwards the
 * click to onClickRight of the dialog's listener.
 */
class TipsDialog$2 implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit from the static block, so it is set before any onClick calls makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TipsDialog dialog;

    TipsDialog$2(TipsDialog tipsDialog) {
        this.dialog = tipsDialog;
    }

    // 点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The slots must line up with the casts in TipsDialog$2$AjcClosure1.run: 0 is this, 1
            // is the view, 2 is the join point.
            Object[] args = new Object[3];
            args[2] = joinPoint;
            args[1] = v;
            args[0] = this;
            ProceedingJoinPoint closure = new TipsDialog$2$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            aspect.aroundJoinPoint(closure);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(TipsDialog$2 clickListener, View v, JoinPoint joinPoint) {
        // Checked on every click, so a listener can be attached at any time, or never.
        if (clickListener.dialog.listener != null) {
            clickListener.dialog.listener.onClickRight();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TipsDialog.java", TipsDialog$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.widget.TipsDialog$2", "android.view.View", "v", "", "void"), 37);
    }
}
