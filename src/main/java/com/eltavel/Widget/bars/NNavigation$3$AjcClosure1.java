/*
 * Holds the state of one cons-button click so SingleClickAspect can run the click body later; run
 * forwards the listener, view and join point to onClick_aroundBody0.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NNavigation$3$AjcClosure1 extends AroundClosure {
    public NNavigation$3$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        // Uses the array captured at construction and ignores the args passed to run.
        Object[] state = this.state;
        NNavigation$3.onClick_aroundBody0((NNavigation$3) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
