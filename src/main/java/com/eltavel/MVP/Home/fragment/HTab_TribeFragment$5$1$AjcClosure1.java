/*
 * Carries a HTab_TribeFragment$5$1 click's listener, view and join point for the around advice
 * and, on proceed, passes them to that class's onClick_aroundBody0.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HTab_TribeFragment$5$1$AjcClosure1 extends AroundClosure {
    public HTab_TribeFragment$5$1$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        HTab_TribeFragment$5$1.onClick_aroundBody0((HTab_TribeFragment$5$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
