/*
 * Closes the hosting ExerciseChidrenActivity when the header's back button is clicked, and routes
 * each click through SingleClickAspect. onClick wraps the view in an AspectJ join point and packs
 * listener, view and join point into a BackClickClosure. It then hands that closure to the
 * aspect's around advice, and the closure calls onClickBody, which does the finish.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final ExerciseChidrenActivity activity;
    /**
     * Built once in the static initializer and shared by every instance; makeJP needs it before
     * any click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("ExerciseChidrenActivity.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Auxiliary.ExerciseChidrenActivity$1", "android.view.View", "v", "", "void"), 48);
    }
    BackClickListener(ExerciseChidrenActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(BackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }
    // Runs the click body through SingleClickAspect to filter repeated clicks
    @Override
    public void onClick(View view) {
        try {
            // The listener is passed as both this and target, and the view is the only argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The index order here must match the casts in BackClickClosure.run.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new BackClickClosure(state).linkClosureAndJoinPoint(0x11010));
        }catch (Throwable throwable){
            // The around advice can throw Throwable, which onClick cannot declare, so rethrow
            // passes it on unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
