/*
 * Lets AspectJ around advice run LoginActivity's click body: run reads activity, view and join
 * point from the state array by index and returns null for the void body.
 */
package com.eltavel.MVP.Users;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$AjcClosure1 extends AroundClosure {

    public LoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        LoginActivity.onClick_aroundBody0((LoginActivity) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
