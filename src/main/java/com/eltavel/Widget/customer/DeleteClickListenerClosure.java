/*
 * An around-advice closure holding the listener, the clicked view and the join point; when the
 * aspect proceeds, it passes them to DeleteClickListener.onClickBody.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickListenerClosure extends AroundClosure {

    public DeleteClickListenerClosure(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteClickListener.onClickBody(((DeleteClickListener)(state[0])), ((View)(state[1])), ((JoinPoint)(state[2])));
        return null;
    }
}
