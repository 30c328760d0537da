/*
 * Carries the activity, the clicked view and the join point into SingleClickAspect's around
 * advice. run() passes them to onViewClicked_aroundBody0 and returns null, since that body is
 * void.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewQuestionActivity$AjcClosure1 extends AroundClosure {
   public NewQuestionActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      NewQuestionActivity.onViewClicked_aroundBody0((NewQuestionActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
