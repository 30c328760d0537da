/*
 * Packs the retry listener, the clicked view and the join point into closure state; run unpacks
 * them, calls onClick_aroundBody0 and returns null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class ErrorRetryClickListener$AjcClosure1 extends AroundClosure { public ErrorRetryClickListener$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; ErrorRetryClickListener.onClick_aroundBody0((ErrorRetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; }
}
