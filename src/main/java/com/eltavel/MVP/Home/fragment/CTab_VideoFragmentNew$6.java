/*
 * Handles clicks on the overlay view inside the fragment's category popup: each click goes through
 * SingleClickAspect, and if the aspect proceeds, the popup is dismissed. Dismissal fires the
 * fragment's dismiss listener, which restores the header label, arrow and background. The
 * join-point description is built once at class load, and each click wraps this listener, the view
 * and a new join point in a closure for the aspect.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CTab_VideoFragmentNew$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CTab_VideoFragmentNew outer;

    static {
        ajc$preClinit();
    }

    // 为 onClick 建立 AspectJ 连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("CTab_VideoFragmentNew.java", CTab_VideoFragmentNew$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_VideoFragmentNew$6",
                        "android.view.View", "v", "", "void"), 411);
    }

    CTab_VideoFragmentNew$6(CTab_VideoFragmentNew outer) { this.outer = outer; }

    static final void onClick_aroundBody0(CTab_VideoFragmentNew$6 listener, View v, JoinPoint joinPoint) {
        // popupWindow is set by the time this runs, because the overlay only exists inside the
        // popup that showPopupWindow builds.
        listener.outer.popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            // 点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new CTab_VideoFragmentNew$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
