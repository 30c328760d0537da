/*
 * Wraps one pending fragment click so the around advice in SingleClickAspect can run it later
 * through run.
 */
package com.eltavel.Library.emoji.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmotionMainFragment$AjcClosure1 extends AroundClosure {
   public EmotionMainFragment$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order is set by onClick as fragment, view, join point, and these casts depend on
      // it.
      EmotionMainFragment.onClick_aroundBody0((EmotionMainFragment)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
