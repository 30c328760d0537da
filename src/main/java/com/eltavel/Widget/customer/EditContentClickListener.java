/*
 * Click listener for the bar's text box. Its onClick hands an EditContentClickClosure to
 * SingleClickAspect. When that advice proceeds, handleClick hides the assist panel so that typing
 * replaces the emoji or reward panel.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditContentClickListener implements View.OnClickListener {
    final CEditControlView2 editView;
    EditContentClickListener(CEditControlView2 editView) {
        this.editView = editView;
    }

    // hands the click to SingleClickAspect, which wraps handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(tjp, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Same order as the casts in EditContentClickClosure.run.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new EditContentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Hides the panel at once, then 250 ms later switches the window to resize for the keyboard
     * through ShowSoftInputRunnable. Any exception is printed and swallowed.
     */
    static final void handleClick(EditContentClickListener listener, View v, JoinPoint point) {
        try {
            listener.editView.flAssistView.setVisibility(View.GONE);

            listener.editView.vetContent.postDelayed(new ShowSoftInputRunnable(listener), 250);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {initJoinPoint();}
    private static void initJoinPoint() {
        Factory factory = new Factory("CEditControlView2.java", EditContentClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.EditContentClickListener", "android.view.View", "v", "", "void"), 259);
    }
    /**
     * Assigned in the static block above; adding an initializer here would overwrite it.
     */
    private static JoinPoint.StaticPart tjp;

}
