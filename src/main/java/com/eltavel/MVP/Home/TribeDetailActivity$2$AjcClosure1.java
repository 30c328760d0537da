/*
 * Holds one retry click from the error state, and when proceeded, run calls
 * TribeDetailActivity$2.onClick_aroundBody0 with the listener, View and JoinPoint from indexes 0
 * to 2.
 */
package com.eltavel.MVP.Home;

import org.aspectj.runtime.internal.AroundClosure;

public class TribeDetailActivity$2$AjcClosure1 extends AroundClosure { 
    public TribeDetailActivity$2$AjcClosure1(java.lang.Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = (java.lang.Object[]) this.state;
        TribeDetailActivity$2.onClick_aroundBody0((TribeDetailActivity$2) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
