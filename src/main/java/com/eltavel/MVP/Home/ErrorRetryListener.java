/*
 * Handles retry taps for two screens: each constructor sets exactly one of activity and
 * seriesActivity and leaves the other null. onClick picks the join point that matches the filled
 * field, wraps it in an ErrorRetryClosure and hands it to SingleClickAspect. If the aspect
 * proceeds, the closure calls onClickAround, which branches on the same field.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;

/**
 * Retry listener for the error state. A tap goes through SingleClickAspect and then runs the
 * activity's loadData again; on SeriesParamsActivity it reloads with the mSeriesId held at click
 * time.
 */
class ErrorRetryListener implements android.view.View.OnClickListener {
    /**
     * Null when the listener was built for SeriesParamsActivity.
     */
    final Brand_InformationActivity activity;
    final SeriesParamsActivity seriesActivity;

    ErrorRetryListener(Brand_InformationActivity activity) {
        this.activity = activity;
        this.seriesActivity = null;
    }

    ErrorRetryListener(SeriesParamsActivity activity) {
        this.activity = null;
        this.seriesActivity = activity;
    }

    /**
     * 切片
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Describes the SeriesParamsActivity onClick; it is used instead of onClickJoinPoint whenever
     * seriesActivity is set.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart seriesJoinPoint = null;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(seriesActivity != null ? seriesJoinPoint : onClickJoinPoint, this, this, v);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint linkClosureAndJoinPoint = new ErrorRetryClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static because ErrorRetryClosure calls it with the listener passed in; a non-null
     * seriesActivity takes priority.
     */
    final static void onClickAround(ErrorRetryListener listener, View v, JoinPoint joinPoint) {
        if (listener.seriesActivity != null) {
            listener.seriesActivity.getDataInitView(listener.seriesActivity.mSeriesId);
        } else {
            listener.activity.loadData();
        }
    }

    /**
     * Each static part is built from its own Factory; the numbers are passed as they stand.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("Brand_InformationActivity.java", ErrorRetryListener.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.Brand_InformationActivity$1", "android.view.View", "v", "", "void"), 110);
        org.aspectj.runtime.reflect.Factory seriesFactory = new org.aspectj.runtime.reflect.Factory("SeriesParamsActivity.java", ErrorRetryListener.class);
        seriesJoinPoint = seriesFactory.makeSJP(JoinPoint.METHOD_EXECUTION, seriesFactory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.SeriesParamsActivity$1", "android.view.View", "v", "", "void"), 62);
    }

    /**
     * Passes any Throwable out of onClick unchecked; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
