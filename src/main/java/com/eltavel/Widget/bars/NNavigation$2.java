/*
 * Handles a tap on the pros button of the popup that NNavigation.showCmt opens. It opens the
 * comment editor with the captured data, sets the pick side to 1 and dismisses the popup. As with
 * the other listeners, onClick wraps this, the view and a fresh join point in a closure that goes
 * to SingleClickAspect, which calls back onClick_aroundBody0.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.PopFragment.CustomPopWindow;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NNavigation$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final NNavigation navigation;
    final String val$data;
    final CustomPopWindow val$popWindow;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NNavigation.java", NNavigation$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NNavigation$2", "android.view.View",
                        "v", "", "void"), 123);
    }

    NNavigation$2(NNavigation navigation, String data, CustomPopWindow popWindow) {
        this.navigation = navigation;
        this.val$data = data;
        this.val$popWindow = popWindow;

    }

    static final void onClick_aroundBody0(NNavigation$2 listener, View v, JoinPoint point) {
        listener.navigation.addCmt(listener.val$data);
        // Must come after addCmt, which sets the side to 0 before showing the fragment. The 1 is
        // applied even when addCmt returned early because no user is logged in.
        listener.navigation.mPopEmojiFragment.setPkSide(1);
        listener.val$popWindow.onDismiss();
    }

    // Click is routed through SingleClickAspect to suppress repeated clicks
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new NNavigation$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T rethrows any Throwable without a throws clause; it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
