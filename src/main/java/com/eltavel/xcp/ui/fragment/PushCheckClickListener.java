/*
 * Reacts to the personalized recommendation toggle in the agreement dialog. A click is wrapped in
 * a join point and a PushCheckClickListenerClosure for SingleClickAspect. If the advice proceeds,
 * handleClick shows a status text that matches the toggle and passes the same state to
 * Tools.changePersonInfo.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Utils.Tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PushCheckClickListener implements View.OnClickListener {
    final UserAgreementDialogFragment outer;

    PushCheckClickListener(UserAgreementDialogFragment uad) {
        outer = uad;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserAgreementDialogFragment.java", PushCheckClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.fragment.UserAgreementDialogFragment$3",
                "android.view.View", "view", "", "void"), 182);
    }

    final static void handleClick(PushCheckClickListener listener, View v, JoinPoint joinPoint) {
        // A ToggleButton flips its checked state before click listeners run, so this reads the
        // state the user just chose.
        if(listener.outer.pushCheck.isChecked()){
            listener.outer.pushTv.setText("个性化推荐已打开!");
        } else {
            listener.outer.pushTv.setText("个性化推荐已关闭!");
        }
        // Reads isChecked again rather than reusing a local value, so the text and the setting
        // agree only because nothing changes the toggle between the two reads.
        Tools.changePersonInfo(listener.outer.pushCheck.isChecked());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Layout read back by PushCheckClickListenerClosure.run: listener, view, join point.
            Object[] state = new Object[]{this, v, joinPoint};
            PushCheckClickListenerClosure closure = new PushCheckClickListenerClosure(state);
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchecked so onClick keeps its signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
