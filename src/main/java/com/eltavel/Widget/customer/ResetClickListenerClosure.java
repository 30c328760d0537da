/*
 * An around-advice closure holding the listener, view and join point; when the aspect proceeds, it
 * passes them to ResetClickListener.onClickBody.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResetClickListenerClosure extends AroundClosure {

    public ResetClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ResetClickListener.onClickBody(((ResetClickListener) (state[0])), ((View) (state[1])), ((JoinPoint) (state[2])));
        return null;
    }
}
