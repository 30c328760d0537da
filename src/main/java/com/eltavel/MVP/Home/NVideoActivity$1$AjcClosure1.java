/*
 * Holds the listener, view and join point captured by NVideoActivity$1.onClick and, when
 * SingleClickAspect proceeds, passes them to onClick_aroundBody0 in that order.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NVideoActivity$1$AjcClosure1 extends AroundClosure {
   public NVideoActivity$1$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      NVideoActivity$1.onClick_aroundBody0((NVideoActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
