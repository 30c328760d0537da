/*
 * Holds the listener, view and join point from a click and, when run, passes them to
 * FinishClickListener.onClickBody, which finishes the activity.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishClickClosure extends AroundClosure {
    public FinishClickClosure (Object[] args) { super (args); }
    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        FinishClickListener.onClickBody((FinishClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
