/*
 * Closure used by SingleClickAspect's around advice to proceed with a reward click: it unpacks the
 * listener, view and join point from its state and runs the click body.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CEditControlView$1$AjcClosure1 extends AroundClosure {
    public CEditControlView$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CEditControlView$1.onClick_aroundBody0((CEditControlView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
