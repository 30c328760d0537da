/*
 * AspectJ around-closure that SingleClickAspect runs when it lets a brand-retry click through. It
 * unpacks the listener, view and join point from state and calls RetryClickListener.onClickBody.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickClosure extends AroundClosure {
    public RetryClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Indexes 0 to 2 must match the order of the array built in RetryClickListener.onClick.
        Object[] state = this.state;
        RetryClickListener.onClickBody((RetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
