/*
 * Click listener for the reward button. After SingleClickAspect's around advice proceeds through
 * CEditControlView$7$AjcClosure1, the body shows the assist panel with the reward grid and hides
 * the emoji grid. It also stops the window from adjusting for the keyboard and hides the keyboard.
 * Unlike the emoji button, it does not notify the control listener; reward amounts reach the
 * listener only after an item in the reward grid is clicked and confirmed.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__KeyBoard;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class CEditControlView$7 implements View.OnClickListener {
    CEditControlView$7(CEditControlView cEditControlView) {
        this.owner = cEditControlView;
    }


    static final void onClick_aroundBody0(CEditControlView$7 cEditControlView$7, View v, JoinPoint joinPoint) {
        // Set before the keyboard is hidden, so that the owner's keyboard-hide callback leaves the
        // assist panel open. It is cleared the next time the keyboard shows.
        cEditControlView$7.owner.isClickCotrolButton = true;
        cEditControlView$7.owner.flAssistView.setVisibility(View.VISIBLE);
        cEditControlView$7.owner.vRewardView.setVisibility(View.VISIBLE);
        cEditControlView$7.owner.vEmojiView.setVisibility(View.GONE);
        ((Activity) cEditControlView$7.owner.mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The reward grid has no lazy setup like the emoji helper; buildAssist already built it
        // with the panel height.
        __KeyBoard.hideSoftInput(cEditControlView$7.owner.vetContent);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CEditControlView.java", CEditControlView$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CEditControlView$7", "android.view.View", "v", "", "void"), 367);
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
            AroundClosure a = new CEditControlView$7$AjcClosure1(new Object[]{this, v, makeJP});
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
