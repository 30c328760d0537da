/*
 * Click listener for the reward button. Its onClick hands a RewardClickClosure to
 * SingleClickAspect, and when that advice proceeds, handleClick opens the assist panel without the
 * emoji layout.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__KeyBoard;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RewardClickListener implements View.OnClickListener {
    final CEditControlView2 editView;
    RewardClickListener(CEditControlView2 editView) {
        this.editView = editView;
    }

    // hands the click to SingleClickAspect, which wraps handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(tjp, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Same order as the casts in RewardClickClosure.run.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new RewardClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The flag keeps keyBoardHide from collapsing the panel that is opened here. The emoji layout
     * is hidden, so the panel shows its other content, and ShowAssistRunnable makes it visible
     * again on a later emoji tap. Nothing is sent to the host, and there is no login check.
     */
    static final void handleClick(RewardClickListener listener, View v, JoinPoint point) {
        listener.editView.isClickCotrolButton = true;
        listener.editView.vEmojiView.setVisibility(View.GONE);
        listener.editView.flAssistView.setVisibility(View.VISIBLE);
        __KeyBoard.hideSoftInput(listener.editView.vetContent);
    }

    static {initJoinPoint();}
    private static void initJoinPoint() {
        Factory factory = new Factory("CEditControlView2.java", RewardClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.RewardClickListener", "android.view.View", "v", "", "void"), 380);
    }
    /**
     * Assigned in the static block above; adding an initializer here would overwrite it.
     */
    private static JoinPoint.StaticPart tjp;

}
