/*
 * Closure for a member row click. run casts the row listener, view and join point from the state
 * array, in the order onClick packed them, and calls the static body.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TribeMultiselectActivity$listAdapter$1$AjcClosure1 extends AroundClosure {
  public TribeMultiselectActivity$listAdapter$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    TribeMultiselectActivity$listAdapter$1.onClick_aroundBody0((TribeMultiselectActivity$listAdapter$1)state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
