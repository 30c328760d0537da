/*
 * Default submit-button listener that typeLevel installs when the level row is first bound; a
 * successful search replaces it with the listener that carries the result. Clicks pass through the
 * single-click aspect by way of an around-closure, and performClick only shows the
 * choose-a-condition toast.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CTab_RecommendCarFragment$Adapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("CTab_RecommendCarFragment.java", CTab_RecommendCarFragment$Adapter$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_RecommendCarFragment$Adapter$2", "android.view.View", "v", "", "void"), 315);
    }
    final CTab_RecommendCarFragment.Adapter adapter;

    CTab_RecommendCarFragment$Adapter$2(CTab_RecommendCarFragment.Adapter param1) {
        this.adapter = param1;
    }

    /**
     * Only reached before any search has succeeded, so the button has nothing to open yet.
     */
    static final void performClick(CTab_RecommendCarFragment$Adapter$2 the, View v, JoinPoint join) {
        __Toast.showMsgS("请选择条件");
    }

    public void onClick(final View param1) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, param1);
            SingleClickAspect.aspectOf().aroundJoinPoint(new CTab_RecommendCarFragment$Adapter$2$AjcClosure1(new Object[]{this, param1, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the Throwable as it is; the generic cast avoids wrapping checked exceptions that
     * the advice may throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
