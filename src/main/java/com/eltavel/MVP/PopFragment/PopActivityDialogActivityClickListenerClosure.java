/*
 * Closure given to SingleClickAspect for the popup image click. run takes the listener, clicked
 * view and join point back out of state and calls onClickBody.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopActivityDialogActivityClickListenerClosure extends AroundClosure {
    public PopActivityDialogActivityClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PopActivityDialogActivityClickListener.onClickBody((PopActivityDialogActivityClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
