/*
 * Opens TribeDetailActivity for the tribe captured at construction when a click passes
 * SingleClickAspect's around advice. Unlike HTab_TribeFragment$26, it builds the intent from
 * getActivity() and sends only the tribe id.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Home.TribeDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$28 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Captured per listener instance, so two listeners built with different tribes open different
     * detail screens.
     */
    final Model_Tribe val$modelTribe;
    final HTab_TribeFragment this$0;

    static {
        ajc$preClinit();
    }

    HTab_TribeFragment$28(HTab_TribeFragment fragment, Model_Tribe model_Tribe) {
        this.this$0 = fragment;
        this.val$modelTribe = model_Tribe;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$28.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$28", "android.view.View", "v", "", "void"), 1669);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // the click body runs through SingleClickAspect
            aspectOf.aroundJoinPoint(new HTab_TribeFragment$28$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Because rethrow$ always throws rather than returns, the throw keyword here only
            // makes the statement compile and never receives a value.
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(HTab_TribeFragment$28 listener, View v, JoinPoint joinPoint) {
        // The id is sent under the key tribeId as a String built by concatenation, so 7 becomes
        // "7".
        listener.this$0.startActivity(new Intent(listener.this$0.getActivity(), TribeDetailActivity.class).putExtra("tribeId", listener.val$modelTribe.getId() + ""));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
