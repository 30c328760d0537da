/*
 * Closure that SingleClickAspect receives from PopLotterDialog$3.onClick; when the aspect
 * proceeds, run takes the listener, the clicked view and the join point from its state and calls
 * onClickBody.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopLotterDialog$3$AjcClosure1 extends AroundClosure {
    public PopLotterDialog$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PopLotterDialog$3.onClickBody((PopLotterDialog$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
