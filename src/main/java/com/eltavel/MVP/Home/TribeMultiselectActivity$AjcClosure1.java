/*
 * Closure for the submit click. run casts the activity, view and join point out of the state array
 * and calls the static click body.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TribeMultiselectActivity$AjcClosure1 extends AroundClosure {
  public TribeMultiselectActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    TribeMultiselectActivity.onClick_aroundBody0((TribeMultiselectActivity)state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
