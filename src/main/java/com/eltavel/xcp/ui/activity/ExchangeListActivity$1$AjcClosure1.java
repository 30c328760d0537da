/*
 * Carries the listener, the clicked view and the join point in its state array, in that order, and
 * runs the listener's click body with them when the aspect calls run.
 */
package com.eltavel.xcp.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExchangeListActivity$1$AjcClosure1 extends AroundClosure {
  public ExchangeListActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ExchangeListActivity$1.onClickBody((ExchangeListActivity$1)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
