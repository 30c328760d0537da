/*
 * Handles taps on the car-show image in the recommend page's second header. onClick wraps the call
 * in an AspectJ join point and a CarShowClickClosure, then passes them to SingleClickAspect's
 * around advice. The advice reaches onClickBody through the closure. The body opens the car-show
 * screen using the fragment's current targetId and title, so the values at tap time are the ones
 * used.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.xcp.util.TranscUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CarShowClickListener implements View.OnClickListener {

    final RecommendFragment fragment;

    CarShowClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    // =========================================

    private static JoinPoint.StaticPart joinPoint = null;

    static {//静态代码块，先于构造器
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendFragment.java", CarShowClickListener.class);
        // Describes the execution join point of onClick with a View parameter; it is built once
        // and shared by every instance.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.fragment.RecommendFragment$1", "android.view.View", "v", "", "void"), 130);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = null;
        try {
            // The clicked view is the join point's only argument, and this listener is both its
            // this and its target.
            point = Factory.makeJP(joinPoint, this, this, v);

            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();

            // The index order must match what CarShowClickClosure.run casts: listener, view, join
            // point.
            Object[] obj = new Object[]{this, v, point};

            CarShowClickClosure clickClosure = new CarShowClickClosure(obj);

            singleClickAspect.aroundJoinPoint(clickClosure.linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    static final void onClickBody(CarShowClickListener carShowClickListener, View v, JoinPoint joinPoint) {

        // RecommendListCallback sets targetId and title whenever a response carries a carShow
        // entry; the id is passed on as its decimal string, for example 305 becomes "305".
        TranscUtils.startCarShowActivity(String.valueOf(carShowClickListener.fragment.targetId), carShowClickListener.fragment.title);
    }

    //原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
