/*
 * Click listener for the emoji button, which toggles between the soft keyboard and the emoji
 * panel. Its onClick hands an EmojiClickClosure to SingleClickAspect, and handleClick runs when
 * that advice proceeds.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__KeyBoard;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmojiClickListener implements View.OnClickListener {
    final CEditControlView2 editView;
    EmojiClickListener(CEditControlView2 editView) {
        this.editView = editView;
    }

    // hands the click to SingleClickAspect, which wraps handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(tjp, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Same order as the casts in EmojiClickClosure.run.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new EmojiClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Marking the tap as a control click keeps keyBoardHide from collapsing the panel.
     * softKeyBoardShow is true after the keyboard has hidden, so the tap hides the panel and
     * reopens the keyboard. Otherwise the tap hides the keyboard and shows the panel 250 ms later
     * through ShowAssistRunnable. The host is notified either way, and exceptions are printed and
     * swallowed.
     */
    static final void handleClick(EmojiClickListener listener, View v, JoinPoint point) {
        try {
            listener.editView.isClickCotrolButton = true;
            if (listener.editView.softKeyBoardShow) {
                listener.editView.flAssistView.setVisibility(View.GONE);
                __KeyBoard.showSoftInput(listener.editView.vetContent);
            } else {
                __KeyBoard.hideSoftInput(listener.editView.vetContent);
                listener.editView.vetContent.postDelayed(new ShowAssistRunnable(listener), 250);
            }
            if (listener.editView.controlListener != null) {
                listener.editView.controlListener.setvivMojiListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {initJoinPoint();}
    private static void initJoinPoint() {
        Factory factory = new Factory("CEditControlView2.java", EmojiClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.EmojiClickListener", "android.view.View", "v", "", "void"), 321);
    }
    /**
     * Assigned in the static block above; adding an initializer here would overwrite it.
     */
    private static JoinPoint.StaticPart tjp;

}
