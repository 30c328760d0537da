/*
 * Toggles one interest label's selection: the flag at this listener's position in the fragment's
 * isCheckBoolean is flipped, and the captured TextView is restyled to match. The click goes
 * through a TribeInterestClickClosure and SingleClickAspect, so the toggle happens only if the
 * aspect proceeds.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.eltavel.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TribeInterestClickListener implements View.OnClickListener {
    /**
     * Shared static part, built once when the class loads; clicks only create the dynamic join
     * point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final HTab_TribeFragment.TribeInterestAdapter adapter;
    final int position;
    final TextView tvInterest;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HTab_TribeFragment.java", TribeInterestClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.TribeInterestClickListener",
                        "android.view.View", "v", "", "void"), 1029);
    }

    /**
     * position indexes isCheckBoolean and must be within its range when the click happens; the
     * TextView is captured here rather than taken from the clicked view.
     */
    TribeInterestClickListener(HTab_TribeFragment.TribeInterestAdapter adapter, int position, TextView textView) {
        this.adapter = adapter;
        this.position = position;
        tvInterest = textView;
    }

    static final void performClick(TribeInterestClickListener listener, View v, JoinPoint joinPoint) {
        // A true flag is cleared with the uncheck shape and black text, and a false one is set
        // with the check shape and white text, so two clicks restore the original look and flag.
        if (listener.adapter.getFragment().isCheckBoolean.get(listener.position)) {
            listener.tvInterest.setBackground(__App.getResource().getDrawable(R.drawable.shape_label_uncheck));
            listener.tvInterest.setTextColor(__App.getResource().getColor(R.color.black));
            listener.adapter.getFragment().isCheckBoolean.set(listener.position, false);
        }
        else {
            listener.tvInterest.setBackground(__App.getResource().getDrawable(R.drawable.shape_label_check));
            listener.tvInterest.setTextColor(__App.getResource().getColor(R.color.white));
            listener.adapter.getFragment().isCheckBoolean.set(listener.position, true);
        }
    }

    // The click goes through SingleClickAspect, which runs performClick via the closure
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new TribeInterestClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows checked exceptions from the aspect unchanged, since onClick cannot declare them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
