/*
 * Holds the error-retry listener, the clicked view and the join point as closure state, so that
 * the around advice can run the listener's body through run.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarsPKErrorClickClosure extends AroundClosure {
    public CarsPKErrorClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CarsPKErrorClickListener.onClickBody((CarsPKErrorClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
