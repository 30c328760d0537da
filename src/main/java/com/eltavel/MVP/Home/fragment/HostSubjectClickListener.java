/*
 * Opens a topic link in NewsDetailActivity from the fragment behind the HostSubjectCallback that
 * created the listener. onClick packs the listener, the view and a join point into a
 * HostSubjectClickClosure for SingleClickAspect, so performClick runs only if the aspect proceeds.
 * The intent itself comes from NewsDetailActivity.buildStartIntent.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Home.NewsDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HostSubjectClickListener implements View.OnClickListener {
    /**
     * Made once by the static initializer; every click reuses it and only builds a new dynamic
     * join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final HostSubjectCallback callback;
    final String linkUrl;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HTab_TribeFragment.java", HostSubjectClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HostSubjectClickListener",
                        "android.view.View", "v", "", "void"), 356);
    }

    HostSubjectClickListener(HostSubjectCallback callback, String linkUrl) {
        this.callback = callback;
        this.linkUrl = linkUrl;
    }

    /**
     * Static so the closure can call it with the listener as an argument; it uses only the stored
     * link and the fragment.
     */
    static final void performClick(HostSubjectClickListener listener, View v, JoinPoint joinPoint) {
        listener.callback.fragment.startActivity(NewsDetailActivity.buildStartIntent(listener.linkUrl));
    }

    // The click goes through SingleClickAspect, which runs performClick via the closure
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new HostSubjectClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows whatever the aspect throws, checked exceptions included, which onClick cannot
     * declare; T is inferred as RuntimeException and the call never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
