/*
 * Click listener for the items of the reward panel. Each click is packed into a join point
 * together with the clicked view and handed to SingleClickAspect's around advice. The body in
 * onClick_aroundBody0 runs only when that advice proceeds through CEditControlView$1$AjcClosure1.
 * A logged-in user gets a confirmation dialog for the amount read from the clicked view's tag, and
 * confirming it lets CEditControlView$1$1 report the amount to the owner's listener. A user who is
 * not logged in is sent to the login screen instead.
 */
package com.eltavel.Widget.customer;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.PopMsgFragment;
import com.eltavel.MVP.Users.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class CEditControlView$1 implements View.OnClickListener {


    /**
     * Set once by the static initializer through ajc$preClinit, so it is in place before any
     * instance can receive a click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    CEditControlView$1(CEditControlView cEditControlView) {
        this.owner = cEditControlView;
    }


    static final void onClick_aroundBody0(CEditControlView$1 cEditControlView$1, View v, JoinPoint joinPoint) {
        if (ServiceI_User.Service_User.isLogin()) {
            // The tag must be text holding a whole number: a tag of "10" gives 10, a non-numeric
            // tag throws NumberFormatException and a null tag throws NullPointerException.
            final int rewardNumber = Integer.valueOf(v.getTag().toString());
            new PopMsgFragment(cEditControlView$1.owner.mContext)
                    .setTitle("打赏主播:" + rewardNumber + "两")
                    .setContent("")
                    .setIPopEvent(new CEditControlView$1$1(cEditControlView$1, rewardNumber))
                    .show();
        } else {
            // No dialog is shown here and the listener is not called; the user must click again
            // after logging in.
            cEditControlView$1.owner.mContext.startActivity(new Intent(cEditControlView$1.owner.mContext, LoginActivity.class));
        }

    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CEditControlView.java", CEditControlView$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CEditControlView$1", "android.view.View", "v", "", "void"), 170);
    }


    final CEditControlView owner;

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            AroundClosure a = new CEditControlView$1$AjcClosure1(new Object[]{this, v, makeJP});
            // The click body runs only if the advice proceeds through this closure, so nothing
            // after this call may assume the reward dialog was shown.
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
