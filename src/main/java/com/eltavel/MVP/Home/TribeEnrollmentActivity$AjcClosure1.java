/*
 * Closure holding the activity, clicked view and join point in its state array; run passes them to
 * the activity's real click body and returns null.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TribeEnrollmentActivity$AjcClosure1 extends AroundClosure {
  public TribeEnrollmentActivity$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    TribeEnrollmentActivity.onClick_aroundBody0((TribeEnrollmentActivity)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
