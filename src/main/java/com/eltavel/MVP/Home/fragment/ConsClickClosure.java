/*
 * Holds the cons listener, the clicked view and the join point for SingleClickAspect; when the
 * aspect runs it, it passes them in that order to ConsClickListener.onClickBody and returns null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConsClickClosure extends AroundClosure {
    public ConsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConsClickListener.onClickBody((ConsClickListener)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
