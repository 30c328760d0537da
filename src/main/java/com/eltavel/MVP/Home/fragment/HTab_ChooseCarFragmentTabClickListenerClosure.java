/*
 * Carries one tab click into SingleClickAspect as an around-closure. When the aspect lets the
 * click proceed, run unpacks the listener, view and join point that onClick stored and calls
 * onClickBody.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HTab_ChooseCarFragmentTabClickListenerClosure extends AroundClosure {
    public HTab_ChooseCarFragmentTabClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HTab_ChooseCarFragmentTabClickListener listener = (HTab_ChooseCarFragmentTabClickListener) state[0];
        View view = (android.view.View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        HTab_ChooseCarFragmentTabClickListener.onClickBody(listener, view, joinPoint);
        // Returns null because onClick is void.
        return null;
    }
}
