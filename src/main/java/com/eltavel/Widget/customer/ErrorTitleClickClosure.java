/*
 * Closure handed to SingleClickAspect for error-title taps; run unpacks the listener, the clicked
 * view and the join point, in that order, and calls the click body.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ErrorTitleClickClosure extends AroundClosure {
    public ErrorTitleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ErrorTitleClickListener.onClickBody((ErrorTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
