/*
 * An AspectJ around closure that unpacks the saved listener, view and join point and calls
 * PushCheckClickListener.handleClick, returning null.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushCheckClickListenerClosure extends AroundClosure {
    public PushCheckClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PushCheckClickListener.handleClick((PushCheckClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
