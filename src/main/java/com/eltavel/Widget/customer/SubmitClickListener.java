/*
 * Click listener for the send button. Its onClick hands a SubmitClickClosure to SingleClickAspect,
 * and handleClick runs when that advice proceeds.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    final CEditControlView2 editView;
    SubmitClickListener(CEditControlView2 editView) {
        this.editView = editView;
    }

    // hands the click to SingleClickAspect, which wraps handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(tjp, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Same order as the casts in SubmitClickClosure.run.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new SubmitClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Passes the text box and its raw text, not the getContent conversion, to the two-argument
     * callback. Empty text is sent as well, and nothing happens without a listener.
     */
    static final void handleClick(SubmitClickListener listener, View v, JoinPoint point) {
        if (listener.editView.controlListener != null) {
            listener.editView.controlListener.setvvtSubmitListener(listener.editView.vetContent, listener.editView.vetContent.getText().toString());
        }
    }

    static {initJoinPoint();}
    private static void initJoinPoint() {
        Factory factory = new Factory("CEditControlView2.java", SubmitClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.SubmitClickListener", "android.view.View", "v", "", "void"), 304);
    }
    /**
     * Assigned in the static block above; adding an initializer here would overwrite it.
     */
    private static JoinPoint.StaticPart tjp;

}
