/*
 * Closure that the single-click aspect invokes to run the real phone-submit click. Its run ignores
 * its argument and unpacks the listener, view and join point stored at construction.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonActivity$8$AjcClosure1 extends AroundClosure {
	public PersonActivity$8$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		PersonActivity$8.onClick_aroundBody0((PersonActivity$8)state[0],(View)state[1],(JoinPoint) state[2]);
		return null;
	}
}
