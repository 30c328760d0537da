/*
 * Passes the captured Model_Tribe and true to the fragment's toggleCareStatus whenever
 * SingleClickAspect's around advice lets the click proceed. The static join-point part is built
 * once at class load, and each click wraps a fresh join point and closure.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.Model_Tribe;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$25 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final Model_Tribe val$modelTribe;
    final HTab_TribeFragment this$0;

    static {
        // Runs before any instance can handle a click, so ajc$tjp_0 is never null when onClick
        // reads it.
        ajc$preClinit();
    }

    HTab_TribeFragment$25(HTab_TribeFragment fragment, Model_Tribe model_Tribe) {
        this.this$0 = fragment;
        this.val$modelTribe = model_Tribe;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$25.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$25", "android.view.View", "v", "", "void"), 1647);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // the click body runs through SingleClickAspect
            aspectOf.aroundJoinPoint(new HTab_TribeFragment$25$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(HTab_TribeFragment$25 listener, View v, JoinPoint joinPoint) {
        // Same call as HTab_TribeFragment$24 but with true as the flag; the tribe is the one fixed
        // at construction.
        listener.this$0.toggleCareStatus(listener.val$modelTribe, true);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
