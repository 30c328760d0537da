/*
 * Carries the listener, clicked view and join point that DismissClickListener.onClick packs, in
 * that order; run passes them to its static click body and returns null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {
    public DismissClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener.onClick_aroundBody0((DismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
