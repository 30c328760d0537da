/*
 * Handles a tap on a chat message picture by opening a preview of its URL, routed through
 * SingleClickAspect's around advice. onClick builds a join point from the static part prepared at
 * class load, wraps itself, the view and that join point in PlayLiveAdapter$1$AjcClosure1, and
 * hands the closure to the aspect, which runs onClickBody only if it proceeds.
 */
package com.eltavel.MVP.Adapter;

import android.app.Activity;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Utils.Tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayLiveAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PlayLiveAdapter adapter;
    final String picUrl;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PlayLiveAdapter.java", PlayLiveAdapter$1.class);
        // Created once in the static initializer, before any click, and shared by every instance's
        // join points.
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Adapter.PlayLiveAdapter$1", "android.view.View", "v", "", "void"), 80);
    }

    PlayLiveAdapter$1(PlayLiveAdapter this$0, String picUrl) {
        adapter = this$0;
        this.picUrl = picUrl;
    }

    static final void onClickBody(PlayLiveAdapter$1 listener, View v, JoinPoint point) {
        // The view's context must be an Activity, or the cast throws.
        Tools.openPreViewPhoto((Activity) v.getContext(),listener.picUrl);
    }

    // the click goes through SingleClickAspect, which filters repeated clicks
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(PlayLiveAdapter$1.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint =
                    new PlayLiveAdapter$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            singleClickAspect.aroundJoinPoint(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchecked, so checked exceptions from the aspect can leave onClick; it
     * never returns, and the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
