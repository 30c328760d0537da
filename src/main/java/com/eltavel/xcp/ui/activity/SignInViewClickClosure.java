/*
 * Carries a SignInActivity click across SingleClickAspect. run unpacks the activity, view and join
 * point from state slots 0, 1 and 2, in the order onViewClicked stores them, then calls
 * handleViewClicked and returns null.
 */
package com.eltavel.xcp.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignInViewClickClosure extends AroundClosure {

    public SignInViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SignInActivity signInActivity = (SignInActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        SignInActivity.handleViewClicked(signInActivity, view, joinPoint);

        Object returnValue = null;
        return returnValue;
    }

}
