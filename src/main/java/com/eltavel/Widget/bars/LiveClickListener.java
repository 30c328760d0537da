/*
 * Right-button listener of the home bar. Through SingleClickAspect and a LiveClickClosure, a
 * handled click starts an HTTP request with fixed id and type parameters; its reply goes to
 * LiveInfoCallback, which keeps this listener to reach the activity.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.eltavel.R;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class LiveClickListener implements View.OnClickListener {
    final HomeInflaterView inflater;

    LiveClickListener(HomeInflaterView homeInflaterView) {
        inflater = homeInflaterView;
    }

    // Routes the click through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            // The static part used here is created once, when the class initialises.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new LiveClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Declared after the static block with no initializer, so initJoinPoints' assignment is not
     * reset.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("NHeadBar.java", LiveClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NHeadBar$4$3", "android.view.View", "v", "", "void"), 712);
    }

    //Custom click to realize the final processing logic
     static final void handleClick(LiveClickListener liveClickListener, View view, JoinPoint joinPoint) {
        // The parameters are fixed strings, so every click sends the same request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", "2");
        map.put("type", "1");
        // create() ends the builder chain; the click returns without a result, and the reply is
        // handled in LiveInfoCallback.
        new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.do_getLiveInfo_url).setRetrofitHttp(new LiveInfoCallback(liveClickListener)).create();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast to T lets the original throwable escape unwrapped.
        throw (T) thrown;
    }
}
