/*
 * Carries the CLableView, the tapped label and the join point from CLableView.onClick; run calls
 * CLableView.onClickBody with them when SingleClickAspect's advice proceeds.
 */
package com.eltavel.Widget.customer;

public
class ClickClosure
        extends org.aspectj.runtime.internal.AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        com.eltavel.Widget.customer.CLableView.onClickBody((com.eltavel.Widget.customer.CLableView) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
