/*
 * Opens the chosen ad's click URL in NewsDetailActivity with no title bar and an empty title.
 * onClick packs the listener, the clicked view and a join point into an AdClickClosure and hands
 * it to SingleClickAspect, so performClick runs only if the aspect proceeds. The fragment is
 * reached through the AdCallback that built the listener.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.xcp.bean.AdvertisingBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AdClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances; each click only adds a
     * fresh dynamic join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final AdCallback callback;
    final AdvertisingBean.AdsBean finalBean;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HTab_TribeFragment.java", AdClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.AdClickListener",
                        "android.view.View", "v", "", "void"), 536);
    }

    AdClickListener(AdCallback callback, AdvertisingBean.AdsBean bean) {
        this.callback = callback;
        finalBean = bean;
    }

    /**
     * Static and given the listener explicitly because the closure calls it; it reads only the
     * ad's click URL and the fragment's context.
     */
    static final void performClick(AdClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.callback.fragment.getContext(), NewsDetailActivity.class);
        intent.putExtra("url", listener.finalBean.getClickUrl());
        intent.putExtra("noTitleBar", true);
        intent.putExtra("title", "");
        listener.callback.fragment.startActivity(intent);
    }

    // The click goes through SingleClickAspect, which runs performClick via the closure
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new AdClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, because onClick cannot declare them; T is
     * inferred as RuntimeException at the call site and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
