/*
 * Lets SingleClickAspect run AdClickListener.performClick later; state must hold the listener, the
 * clicked view and the join point in that order, and run ignores its arguments.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickClosure extends AroundClosure {

    public AdClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdClickListener.performClick((AdClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
