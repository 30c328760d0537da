/*
 * Handles clicks on the progress view's error state: if SingleClickAspect lets a click through,
 * the view switches back to loading and the list's pull-down refresh runs, reloading page 1. The
 * static block builds the join-point description once at class load. Each click wraps this
 * listener, the view and a new join point in a closure, and the aspect decides whether
 * onClick_aroundBody0 runs.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CTab_VideoFragmentNew$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CTab_VideoFragmentNew outer;

    static {
        ajc$preClinit();
    }

    // 为 onClick 建立 AspectJ 连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("CTab_VideoFragmentNew.java", CTab_VideoFragmentNew$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_VideoFragmentNew$5",
                        "android.view.View", "v", "", "void"), 328);
    }

    /**
     * Holds the fragment whose fields the click body reads; initData creates this listener only
     * after it has assigned mListviewOnRefreshListener.
     */
    CTab_VideoFragmentNew$5(CTab_VideoFragmentNew outer) { this.outer = outer; }

    static final void onClick_aroundBody0(CTab_VideoFragmentNew$5 listener, View v, JoinPoint joinPoint) {
        listener.outer.mProgressBackGround.toggleState("type_loading");
        listener.outer.mListviewOnRefreshListener.onPullDownToRefresh(listener.outer.mListview);
    }

    @Override
    public void onClick(View v) {
        try {
            // 点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new CTab_VideoFragmentNew$5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws any Throwable as unchecked: T is erased, so the cast never fails and checked
     * exceptions leave onClick without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
