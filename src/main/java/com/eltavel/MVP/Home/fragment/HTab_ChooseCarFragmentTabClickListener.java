/*
 * Click listener for the tab buttons. It does not call the fragment directly: it hands
 * SingleClickAspect an around-closure that runs onClickBody. onClickBody turns the clicked view's
 * tag into a page index for HTab_ChooseCarFragment.Load. A static join-point descriptor is built
 * once when the class loads, and each click wraps it in a new JoinPoint.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_ChooseCarFragmentTabClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer; every click's JoinPoint is made from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final HTab_ChooseCarFragment fragment;

    // Routes the click through SingleClickAspect, which filters repeated clicks
    @Override
    public void onClick(View v) {
        try {
            // The listener is both the "this" and the target of the join point, and the clicked
            // view is its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order listener, view, join point must match the indexes that the closure's run
            // method unpacks.
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new HTab_ChooseCarFragmentTabClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    HTab_ChooseCarFragmentTabClickListener(HTab_ChooseCarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called only when the aspect lets the closure run. A null tag means index 0. A tag of "1"
     * gives Load(1). A tag that is not a number throws NumberFormatException back through onClick.
     */
    static final void onClickBody(HTab_ChooseCarFragmentTabClickListener listener, View v, JoinPoint joinPoint) {
        int index = 0;
        if (v.getTag() != null) {
            index = Integer.valueOf(v.getTag().toString()).intValue();
        }
        listener.fragment.Load(index);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_ChooseCarFragment.java", HTab_ChooseCarFragmentTabClickListener.class);
        // Records the signature of a public void onClick taking one View named "v", under the
        // given type and file names, so the aspect can read it from each join point.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_ChooseCarFragment$3", "android.view.View", "v", "", "void"), 130);
    }

    static {
        ajc$preClinit();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
