/*
 * Carries the arguments of one add-button click and runs ScrollAddClickListener's click body with
 * them when the aspect proceeds.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScrollAddClickListenerAjcClosure1 extends AroundClosure {
    public ScrollAddClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the constructor's array and ignores the run argument, then returns null because the
        // body is void.
        Object[] state = this.state;
        ScrollAddClickListener.onClick_aroundBody0(
                ((ScrollAddClickListener) state[0])
                , (android.view.View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
