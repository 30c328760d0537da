/*
 * Around-closure whose state holds an EditContentClickListener, the tapped View and the JoinPoint;
 * run passes them to EditContentClickListener.handleClick and returns null.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditContentClickClosure extends AroundClosure {
    public EditContentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        EditContentClickListener.handleClick((EditContentClickListener)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }

}
