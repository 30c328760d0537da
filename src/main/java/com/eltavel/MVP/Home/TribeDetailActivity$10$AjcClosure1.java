/*
 * Holds the arguments of one invite-button click, and when the aspect proceeds, run replays
 * TribeDetailActivity$10.onClick_aroundBody0 with the listener, View and JoinPoint stored at
 * indexes 0, 1 and 2.
 */
package com.eltavel.MVP.Home;

import org.aspectj.runtime.internal.AroundClosure;

public class TribeDetailActivity$10$AjcClosure1 extends AroundClosure { 
    public TribeDetailActivity$10$AjcClosure1(java.lang.Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = (java.lang.Object[]) this.state;
        TribeDetailActivity$10.onClick_aroundBody0((TribeDetailActivity$10) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
