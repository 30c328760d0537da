/*
 * Holds one sign-in icon click, and when proceeded, run calls
 * TribeDetailActivity$SignPwAdapter$1.onClick_aroundBody0 with the listener, View and JoinPoint
 * from indexes 0, 1 and 2.
 */
package com.eltavel.MVP.Home;

import org.aspectj.runtime.internal.AroundClosure;

public class TribeDetailActivity$SignPwAdapter$1$AjcClosure1 extends AroundClosure { 
    public TribeDetailActivity$SignPwAdapter$1$AjcClosure1(java.lang.Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = (java.lang.Object[]) this.state;
        TribeDetailActivity$SignPwAdapter$1.onClick_aroundBody0((TribeDetailActivity$SignPwAdapter$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
