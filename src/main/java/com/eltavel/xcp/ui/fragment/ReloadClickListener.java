/*
 * Sends clicks on the reload view through SingleClickAspect before reloading InfoFragment. onClick
 * builds a join point from the static part made once in preClinit, packs this listener, the view
 * and the join point into a ReloadClickClosure, and passes it to the aspect's around advice. If
 * the aspect proceeds, the closure calls onClickAroundBody0, which calls the fragment's
 * requestData.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final InfoFragment fragment;

    ReloadClickListener(InfoFragment infoFragment) {
        this.fragment = infoFragment;
    }

    static {
        // The static join point must exist before any click, so it is created when the class
        // loads.
        preClinit();
    }

    //为 onClick 建立切面所用的静态连接点
    private static void preClinit() {
        Factory factory = new Factory("InfoFragment.java", ReloadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.fragment.ReloadClickListener",
                        "android.view.View", "v", "", "void"), 85);
    }

    static final void onClickAroundBody0(ReloadClickListener listener, View v, JoinPoint point) {
        listener.fragment.requestData();
    }

    //点击经 SingleClickAspect 过滤后再执行
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ReloadClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
