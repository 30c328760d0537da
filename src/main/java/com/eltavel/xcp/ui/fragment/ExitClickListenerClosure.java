/*
 * An AspectJ around closure that unpacks the saved listener, view and join point and calls
 * ExitClickListener.handleClick, returning null.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickListenerClosure extends AroundClosure {

    public ExitClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExitClickListener.handleClick((ExitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
