/*
 * An around-advice closure holding the listener, view and join point; when the aspect proceeds, it
 * calls EmptyClickListener.onClickBody, which does nothing.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmptyClickListenerClosure extends AroundClosure {

    public EmptyClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EmptyClickListener.onClickBody(((EmptyClickListener) (state[0])), ((View) (state[1])), ((JoinPoint) (state[2])));
        return null;
    }
}
