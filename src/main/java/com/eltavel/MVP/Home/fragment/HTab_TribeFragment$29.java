/*
 * Starts NewsDetailActivity for a Model_Tribe.WonderfulArt captured when the listener is built,
 * once a click passes through SingleClickAspect's around advice. The intent comes from
 * NewsDetailActivity.buildStartIntent, which receives the article id as an int, and the fragment
 * launches it unchanged.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Home.NewsDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$29 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * One article per listener instance, fixed at construction.
     */
    final Model_Tribe.WonderfulArt val$wonderfulArt;
    final HTab_TribeFragment this$0;

    static {
        ajc$preClinit();
    }

    HTab_TribeFragment$29(HTab_TribeFragment fragment, Model_Tribe.WonderfulArt wonderfulArt) {
        this.this$0 = fragment;
        this.val$wonderfulArt = wonderfulArt;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$29.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$29", "android.view.View", "v", "", "void"), 1798);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // the click body runs through SingleClickAspect
            aspectOf.aroundJoinPoint(new HTab_TribeFragment$29$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables pass through rethrow$ untouched, so a checked exception from the advice
            // still reaches the caller of onClick.
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(HTab_TribeFragment$29 listener, View v, JoinPoint joinPoint) {
        // Integer.valueOf followed by intValue yields a primitive int id, so buildStartIntent gets
        // a plain number such as 15.
        listener.this$0.startActivity(NewsDetailActivity.buildStartIntent(Integer.valueOf(listener.val$wonderfulArt.getId()).intValue()));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
