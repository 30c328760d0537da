/*
 * Click listener for the fragment's loading/error background that reloads the recommend page.
 * onClick builds an AspectJ join point, packs itself, the view and that join point into a
 * CTab_RecommendFragment$3$AjcClosure1 and hands it to SingleClickAspect's around advice. When the
 * advice proceeds, the closure calls onClickBody, which calls the owning fragment's onPageRefresh.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 刷新布局
 */
class CTab_RecommendFragment$3 implements View.OnClickListener {
    /**
     * Built once by the static initializer before any onClick can use it, and shared by all
     * instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CTab_RecommendFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CTab_RecommendFragment.java", CTab_RecommendFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_RecommendFragment$3",
                        "android.view.View", "v", "", "void"), 161);
    }

    CTab_RecommendFragment$3(CTab_RecommendFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(CTab_RecommendFragment$3 listener, View v, JoinPoint joinPoint) {
        listener.fragment.onPageRefresh();
    }

    @Override
    public void onClick(View v) {
        // 交由 SingleClickAspect 处理后再执行 onClickBody
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // onClickBody runs only if the aspect proceeds with this closure.
            aspect.aroundJoinPoint(new CTab_RecommendFragment$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows without wrapping: T is erased, so checked throwables escape onClick without being
     * declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
