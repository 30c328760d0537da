package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Retry click for the error state. Each click goes through SingleClickAspect before the reload.
 */
class ErrorRetryListener implements View.OnClickListener {

    final SeriesParamsActivity activity;

    private static JoinPoint.StaticPart joinPoint = null;

   static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
            Factory factory = new Factory("SeriesParamsActivity.java", ErrorRetryListener.class);
            // Created once when the class loads and shared by every click.
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.SeriesParamsActivity$1", "android.view.View", "v", "", "void"), 62);
    }
    ErrorRetryListener(SeriesParamsActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onClick (View view) {
        try {
            /*Intercept by aspect*/
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, jp};
            aspect.aroundJoinPoint(new ErrorRetryClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on the throwable from the aspect or the body as it is, checked or not.
            throw rethrow(throwable);
        }
    }

    /**
     * Reads mSeriesId at click time, so a retry uses the latest value. An empty ID does nothing.
     */
    static final void onClickBody(ErrorRetryListener pointer, View view, JoinPoint point) {
        pointer.activity.getDataInitView(pointer.activity.mSeriesId);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
