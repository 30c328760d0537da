/*
 * Click listener base that passes a click to onReatClick only if more than 1000 ms have passed
 * since the last accepted click on the same instance. onClick wraps the work in a join point and
 * hands it to SingleClickAspect's around advice. The throttled body then runs through
 * OnRepeatClickListener$AjcClosure1 when that advice proceeds.
 */
package com.eltavel.Widget;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class OnRepeatClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private long lastClickTime = 0;

    static {
        // The static part must exist before any onClick builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OnRepeatClickListener.java", OnRepeatClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.OnRepeatClickListener",
                        "android.view.View", "v", "", "void"), 17);
    }

    static final void onClick_aroundBody0(OnRepeatClickListener listener, View v, JoinPoint joinPoint) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict, and a rejected click leaves the timer untouched. After a click
        // accepted at 5000 ms, one at 5800 is dropped and one at 6001 passes. Since lastClickTime
        // starts at 0, the first click always passes.
        if (currentTime - listener.lastClickTime > MIN_CLICK_DELAY_TIME) {
            listener.lastClickTime = currentTime;
            listener.onReatClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through SingleClickAspect via the closure
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new OnRepeatClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow hands back any Throwable, checked or not, unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    public abstract void onReatClick(View v);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
