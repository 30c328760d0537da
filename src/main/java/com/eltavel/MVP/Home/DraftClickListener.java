/*
 * Routes each click through SingleClickAspect's around advice instead of acting at once.
 * onClickBody opens NewsDetailActivity on the draft page, and it runs only if the advice proceeds
 * through the DraftClickClosure it is given. The static join point part is built once at class
 * load and shared by all instances.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Common._c;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DraftClickListener implements View.OnClickListener {

    final PostMessageActivity activity;

    private static JoinPoint.StaticPart joinPoint = null;

   static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
            Factory factory = new Factory("PostMessageActivity.java", DraftClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.PostMessageActivity$9", "android.view.View", "v", "", "void"), 578);
    }
    DraftClickListener(PostMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onClick (View view) {
        try {
            /*Intercept by aspect*/
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: DraftClickClosure.run casts state[0], state[1] and state[2] back to
            // the listener, the view and the join point.
            Object[] args = new Object[]{this, view, jp};
            aspect.aroundJoinPoint(new DraftClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DraftClickListener pointer, View view, JoinPoint point) {
        // The url extra is _c.AppDomain followed by /app/user/draft.html.
        pointer.activity.startActivity(new Intent(pointer.activity, NewsDetailActivity.class).putExtra("url", _c.AppDomain + "/app/user/draft.html"));
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T checks nothing, so the throwable passes out unchanged.
        throw (T) thrown;
    }
}
