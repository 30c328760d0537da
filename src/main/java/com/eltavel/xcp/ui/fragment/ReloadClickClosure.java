/*
 * Carries the saved listener, view and join point so SingleClickAspect can run the real click body
 * when it lets a click through.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReloadClickClosure extends AroundClosure {
    public ReloadClickClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in ReloadClickListener.onClick: listener,
        // then view, then join point.
        ReloadClickListener.onClickAroundBody0((ReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
