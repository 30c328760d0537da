/*
 * Opens an adapter item's link in NewsDetailActivity, started from the fragment the TribeAdapter
 * returns. onClick packs the listener, the view and a join point into a
 * TribeAdapterLinkClickClosure for SingleClickAspect, so performClick runs only if the aspect
 * proceeds. The intent comes from NewsDetailActivity.buildStartIntent.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Home.NewsDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeAdapterLinkClickListener implements View.OnClickListener {
    /**
     * Made once by the static initializer; every click reuses it and only builds a new dynamic
     * join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final HTab_TribeFragment.TribeAdapter adapter;
    final String url;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HTab_TribeFragment.java", TribeAdapterLinkClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.TribeAdapterLinkClickListener",
                        "android.view.View", "v", "", "void"), 1201);
    }

    TribeAdapterLinkClickListener(HTab_TribeFragment.TribeAdapter adapter, String s) {
        this.adapter = adapter;
        url = s;
    }

    /**
     * Static so the closure can call it with the listener as an argument; the fragment is looked
     * up through the adapter at click time.
     */
    static final void performClick(TribeAdapterLinkClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.getFragment().startActivity(NewsDetailActivity.buildStartIntent(listener.url));
    }

    // The click goes through SingleClickAspect, which runs performClick via the closure
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new TribeAdapterLinkClickClosure(state).linkClosureAndJoinPoint(69648));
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
