package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HTab_TribeFragment$2$AjcClosure1 extends AroundClosure {
   public HTab_TribeFragment$2$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot order is fixed by onClick: listener, then view, then join point.
      HTab_TribeFragment$2.onClick_aroundBody0((HTab_TribeFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
