/*
 * Carries the listener, tapped view and join point captured in AddLableClickListener.onClick, so
 * that when SingleClickAspect's around advice proceeds, run hands them to onClickBody.
 */
package com.eltavel.Widget.customer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class AddLableClickClosure
        extends AroundClosure {
    public AddLableClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddLableClickListener.onClickBody((AddLableClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
