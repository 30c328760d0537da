/*
 * Closure that the single-click aspect calls to run the activity's real click body; run ignores
 * its argument and uses the activity, view and join point held in state.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonActivity$AjcClosure1 extends AroundClosure {
	public PersonActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		PersonActivity.onClick_aroundBody0((PersonActivity)state[0],(View)state[1],(JoinPoint) state[2]);
		return null;
	}
}
