/*
 * An AspectJ around closure that unpacks the saved listener, view and join point and calls
 * GuideClickListener.handleClick, returning null.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideClickListenerClosure extends AroundClosure {

    public GuideClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuideClickListener.handleClick((GuideClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
