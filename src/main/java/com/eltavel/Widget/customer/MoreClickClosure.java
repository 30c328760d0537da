/*
 * Carries the MoreClickListener, tapped view and join point from its onClick; run calls
 * MoreClickListener.onClickBody with them when SingleClickAspect's advice proceeds.
 */
package com.eltavel.Widget.customer;

public
class MoreClickClosure
        extends org.aspectj.runtime.internal.AroundClosure {
    public MoreClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        com.eltavel.Widget.customer.MoreClickListener.onClickBody((com.eltavel.Widget.customer.MoreClickListener) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
