/*
 * Holds one click on the activity's own views, and when proceeded, run calls
 * TribeDetailActivity.onClick_aroundBody0 with the activity, View and JoinPoint from indexes 0 to
 * 2.
 */
package com.eltavel.MVP.Home;

import org.aspectj.runtime.internal.AroundClosure;

public class TribeDetailActivity$AjcClosure1 extends AroundClosure { 
    public TribeDetailActivity$AjcClosure1(java.lang.Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = (java.lang.Object[]) this.state;
        TribeDetailActivity.onClick_aroundBody0((TribeDetailActivity) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
