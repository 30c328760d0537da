/*
 * Carries the listener, view and join point saved by ErrorRetryListener.onClick and, when
 * SingleClickAspect proceeds, passes them to ErrorRetryListener.onClickAround.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ErrorRetryClosure extends org.aspectj.runtime.internal.AroundClosure {
    public ErrorRetryClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ErrorRetryListener.onClickAround((ErrorRetryListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
