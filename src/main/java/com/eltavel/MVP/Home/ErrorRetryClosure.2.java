package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ErrorRetryClosure extends AroundClosure {
    public ErrorRetryClosure (Object[] args) { super (args); }
    @Override
    public Object run (Object[] args) {
        // State holds the listener, the clicked view and the join point, in
        // ErrorRetryListener.onClick's packing order.
        Object[] state = (Object[])this.state;
        ErrorRetryListener.onClickBody((ErrorRetryListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
