/*
 * Packs the ad click listener, the clicked view and the join point into closure state; run unpacks
 * them in that order, calls onClick_aroundBody0 and returns null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class AdLoadCallback$AdClickListener$AjcClosure1 extends AroundClosure { public AdLoadCallback$AdClickListener$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; AdLoadCallback$AdClickListener.onClick_aroundBody0((AdLoadCallback$AdClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; }
}
