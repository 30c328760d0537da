/*
 * Closure passed to SingleClickAspect for taps on the empty and error overlays; run unpacks the
 * background, the view and the join point for CProgressBackGround.onClickBody.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgressClickClosure extends AroundClosure {
    public ProgressClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CProgressBackGround.onClickBody((CProgressBackGround) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
