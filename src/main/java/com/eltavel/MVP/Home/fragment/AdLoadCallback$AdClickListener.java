/*
 * Handles taps on the ad banner by opening the news detail screen for the ad's link URL. Each tap
 * goes through SingleClickAspect first. onClick builds a join point from the static part prepared
 * when the class loads, packs itself, the view and that join point into a closure, and hands the
 * closure to the aspect's aroundJoinPoint. The navigation itself lives in onClick_aroundBody0,
 * which is reached only through the closure's run. Any throwable from the aspect is rethrown
 * unchanged.
 */
package com.eltavel.MVP.Home.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Home.NewsDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 说明：广告条点击事件
 */
class AdLoadCallback$AdClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AdLoadCallback callback;
    final String url;

    static {
        initStaticParts();
    }

    // join point description used by SingleClickAspect to filter repeated clicks
    private static void initStaticParts() {
        Factory factory = new Factory("CTab_FindCarFragment.java", AdLoadCallback$AdClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.AdLoadCallback$AdClickListener",
                        "android.view.View", "v", "", "void"), 410);
    }

    AdLoadCallback$AdClickListener(AdLoadCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    static final void onClick_aroundBody0(AdLoadCallback$AdClickListener listener, View v, JoinPoint joinPoint) {
        String url = listener.url;
        // A null or empty URL makes the tap do nothing; the URL is fixed when the listener is
        // constructed.
        if (url != null && !TextUtils.isEmpty(url)) {
            // The activity is started from the fragment held by the AdLoadCallback, so that
            // fragment has to be attached when the tap arrives.
            listener.callback.fragment.startActivity(NewsDetailActivity.buildStartIntent(listener.url));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect receives the closure linked to this join point; onClick never calls the
            // body directly.
            aspect.aroundJoinPoint(new AdLoadCallback$AdClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets any throwable, checked ones included, leave onClick without
     * wrapping; the declared return value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
