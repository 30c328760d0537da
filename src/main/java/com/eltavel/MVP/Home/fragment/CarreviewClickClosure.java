/*
 * Carries the fragment, clicked view and join point that CTab_CarreviewFragment.onClick packs, in
 * that order; run passes them to the fragment's static click body and returns null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarreviewClickClosure extends AroundClosure {
    public CarreviewClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CTab_CarreviewFragment.onClick_aroundBody0((CTab_CarreviewFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
