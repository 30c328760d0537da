/*
 * Back-button listener for the member selection screen. onClick wraps the click in a join point
 * and a closure and hands it to SingleClickAspect's around advice. The body, reached only through
 * that closure, finishes the activity.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeMultiselectActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    final TribeMultiselectActivity activity;

    TribeMultiselectActivity$1(TribeMultiselectActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the screen without setting a result, so the caller gets none from this path.
     */
    static final void onClick_aroundBody0(TribeMultiselectActivity$1 listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    public void onClick(View v) {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The order this, v, join point must match the indexes the closure's run casts back: 0
            // listener, 1 view, 2 join point.
            Object[] state = new Object[]{this, v, linkClosureAndJoinPoint};
            aspectOf.aroundJoinPoint(new TribeMultiselectActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    /**
     * Runs once at class load, so ajc$tjp_0 is set before onClick can first use it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeMultiselectActivity.java", TribeMultiselectActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeMultiselectActivity$1", "android.view.View", "v", "", "void"), 97);
    }
}
