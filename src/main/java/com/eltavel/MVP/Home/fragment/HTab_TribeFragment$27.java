/*
 * Wraps each click in an AspectJ join point and passes it through SingleClickAspect's around
 * advice, which reaches onClick_aroundBody0 through HTab_TribeFragment$27$AjcClosure1 only if it
 * proceeds. No tribe or article is captured; the listener holds just the enclosing fragment.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$27 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HTab_TribeFragment this$0;

    static {
        ajc$preClinit();
    }

    HTab_TribeFragment$27(HTab_TribeFragment fragment) {
        this.this$0 = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$27.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$27", "android.view.View", "v", "", "void"), 1663);
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point per click carries this click's view, while the static part is
            // shared by every click handled by this class.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // the click body runs through SingleClickAspect
            aspectOf.aroundJoinPoint(new HTab_TribeFragment$27$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(HTab_TribeFragment$27 listener, View v, JoinPoint joinPoint) {
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
