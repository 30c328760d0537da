package com.eltavel.xcp.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {
  public ViewClickClosure(Object[] args) {
    super(args);
  }

  /**
   * Ignores the args passed to run and uses the state captured at construction: activity, view,
   * then join point.
   */
  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    CarPortEditActivity.onViewClicked_aroundBody0((CarPortEditActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
