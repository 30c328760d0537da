/*
 * Click listener for the emoji button. After SingleClickAspect's around advice proceeds through
 * CEditControlView$6$AjcClosure1, the body shows the assist panel with the emoji grid in place of
 * the reward grid. It stops the window from adjusting for the keyboard and hides the keyboard. On
 * first use it creates the owner's SelectFaceHelper, wired to CEditControlView$6$1, and then
 * notifies the control listener.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.eltavel.Library.Emojis.SelectFaceHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class CEditControlView$6 implements View.OnClickListener {
    CEditControlView$6(CEditControlView cEditControlView) {
        this.owner = cEditControlView;
    }


    static final void onClick_aroundBody0(CEditControlView$6 cEditControlView$6, View v, JoinPoint joinPoint) {
        // Must be set before the keyboard is hidden below, because the owner's keyboard-hide
        // callback collapses the assist panel only while this flag is false. The keyboard-show
        // callback clears it again.
        cEditControlView$6.owner.isClickCotrolButton = true;
        cEditControlView$6.owner.flAssistView.setVisibility(View.VISIBLE);
        // Only one of the emoji and reward views is visible at a time; they share the assist
        // panel.
        cEditControlView$6.owner.vEmojiView.setVisibility(View.VISIBLE);
        cEditControlView$6.owner.vRewardView.setVisibility(View.GONE);
        ((Activity) cEditControlView$6.owner.mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        __KeyBoard.hideSoftInput(cEditControlView$6.owner.vetContent);
        // The helper is built once and then reused. Its height is taken from the emoji view's
        // layout params, which buildAssist set to the stored keyboard height, or to 787 when none
        // was stored.
        if (cEditControlView$6.owner.mFaceHelper == null) {
            // The cast requires the emoji view's params to be FrameLayout.LayoutParams, otherwise
            // it throws ClassCastException.
            int height = ((FrameLayout.LayoutParams) cEditControlView$6.owner.vEmojiView.getLayoutParams()).height;
            cEditControlView$6.owner.mFaceHelper = new SelectFaceHelper(cEditControlView$6.owner.mContext, cEditControlView$6.owner.vEmojiView, height);
            cEditControlView$6.owner.mFaceHelper.setFaceOpreateListener(new CEditControlView$6$1(cEditControlView$6));
        }
        // The listener is notified after the panel is already shown; with no listener set the
        // panel still opens.
        if (cEditControlView$6.owner.controlListener != null) {
            cEditControlView$6.owner.controlListener.setvivMojiListener();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CEditControlView.java", CEditControlView$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CEditControlView$6", "android.view.View", "v", "", "void"), 287);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
    final CEditControlView owner;

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            AroundClosure a = new CEditControlView$6$AjcClosure1(new Object[]{this, v, makeJP});
            aspectOf.aroundJoinPoint(a.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
