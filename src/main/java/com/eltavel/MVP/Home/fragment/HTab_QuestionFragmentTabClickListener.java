/*
 * Click listener for the question tab buttons. It does not call the fragment directly: it hands
 * SingleClickAspect an around-closure that runs onClickBody. onClickBody turns the clicked view's
 * tag into an index for HTab_QuestionFragment.loadPager. A static join-point descriptor is built
 * once when the class loads, and each click wraps it in a new JoinPoint.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_QuestionFragmentTabClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer; every click's JoinPoint is made from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final HTab_QuestionFragment fragment;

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
            aspect.aroundJoinPoint(new HTab_QuestionFragmentTabClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    HTab_QuestionFragmentTabClickListener(HTab_QuestionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called only when the aspect lets the closure run. A null tag means index 0. A tag of "2"
     * reaches loadPager's question or login branch. A tag that is not a number throws
     * NumberFormatException back through onClick.
     */
    static final void onClickBody(HTab_QuestionFragmentTabClickListener listener, View v, JoinPoint joinPoint) {
        int index = 0;
        if (v.getTag() != null) {
            index = Integer.valueOf(v.getTag().toString()).intValue();
        }
        listener.fragment.loadPager(index);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_QuestionFragment.java", HTab_QuestionFragmentTabClickListener.class);
        // Records the signature of a public void onClick taking one View named "v", under the
        // given type and file names, so the aspect can read it from each join point.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_QuestionFragment$4", "android.view.View", "v", "", "void"), 153);
    }

    static {
        ajc$preClinit();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
