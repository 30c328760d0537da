/*
 * Carries the fragment, the clicked view and the join point for SingleClickAspect; when the aspect
 * runs it, it passes them in that order to CTab_AttentionFragment.onClickBody and returns null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttentionClickClosure extends AroundClosure {
    public AttentionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CTab_AttentionFragment.onClickBody((CTab_AttentionFragment)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
