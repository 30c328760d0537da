/*
 * Routes a click through SingleClickAspect's around advice and, when the advice proceeds, passes
 * the enclosing fragment's context to Tools.openLoginActivity.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Utils.Tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$23 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HTab_TribeFragment this$0;

    static {
        ajc$preClinit();
    }

    HTab_TribeFragment$23(HTab_TribeFragment fragment) {
        this.this$0 = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$23.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$23", "android.view.View", "v", "", "void"), 1633);
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both the executing object and the target,
            // with v as its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // the click body runs through SingleClickAspect
            aspectOf.aroundJoinPoint(new HTab_TribeFragment$23$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ lets any Throwable, checked or not, leave onClick unwrapped; its
            // RuntimeException return type exists only so the throw statement compiles, since the
            // method never returns.
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(HTab_TribeFragment$23 listener, View v, JoinPoint joinPoint) {
        Tools.openLoginActivity(listener.this$0.getContext());
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
