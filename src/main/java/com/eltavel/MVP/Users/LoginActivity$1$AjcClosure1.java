/*
 * Adapts the header bar's click body to AspectJ around advice: run unpacks the saved state as
 * listener, view and join point, then calls onClick_aroundBody0.
 */
package com.eltavel.MVP.Users;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$1$AjcClosure1 extends AroundClosure {

    public LoginActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        LoginActivity$1.onClick_aroundBody0((LoginActivity$1) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
