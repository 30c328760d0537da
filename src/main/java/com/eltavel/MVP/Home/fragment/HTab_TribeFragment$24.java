/*
 * Handles a click by passing its captured Model_Tribe and false to the fragment's
 * toggleCareStatus, after the call passes through SingleClickAspect's around advice.
 * HTab_TribeFragment$25 does the same with true, so the two listeners differ only in that flag.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.Model_Tribe;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$24 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The tribe captured when the listener is created; it is final, so every click on this
     * listener acts on the same tribe.
     */
    final Model_Tribe val$modelTribe;
    final HTab_TribeFragment this$0;

    static {
        ajc$preClinit();
    }

    HTab_TribeFragment$24(HTab_TribeFragment fragment, Model_Tribe model_Tribe) {
        this.this$0 = fragment;
        this.val$modelTribe = model_Tribe;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$24.class);
        // The signature describes onClick(View v) returning void with no declared exceptions,
        // matching the method below.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$24", "android.view.View", "v", "", "void"), 1640);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // the click body runs through SingleClickAspect
            aspectOf.aroundJoinPoint(new HTab_TribeFragment$24$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(HTab_TribeFragment$24 listener, View v, JoinPoint joinPoint) {
        listener.this$0.toggleCareStatus(listener.val$modelTribe, false);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
