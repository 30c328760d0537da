/*
 * AspectJ around-advice closure for OnRepeatClickListener.onClick. run() unpacks the listener,
 * view and join point in the order onClick packed them, then calls the real click body.
 */
package com.eltavel.Widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnRepeatClickListener$AjcClosure1 extends AroundClosure {
  public OnRepeatClickListener$AjcClosure1(Object[] args) {
    super(args);
  }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
      OnRepeatClickListener listener = (OnRepeatClickListener)state[0];
      View v = (android.view.View)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      OnRepeatClickListener.onClick_aroundBody0(listener,v,joinPoint);
      return null;
  }
}
