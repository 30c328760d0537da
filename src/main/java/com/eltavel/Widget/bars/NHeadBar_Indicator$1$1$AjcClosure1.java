/*
 * Holds the state of one left-icon click so SingleClickAspect can run the click body later; run
 * unpacks the listener, view and join point and forwards them to onClick_aroundBody0.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NHeadBar_Indicator$1$1$AjcClosure1 extends AroundClosure {
    public NHeadBar_Indicator$1$1$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        // Uses the array captured at construction and ignores the args passed to run.
        Object[] state = this.state;
        NHeadBar_Indicator$1$1.onClick_aroundBody0((NHeadBar_Indicator$1$1) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
