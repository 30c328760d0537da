/*
 * Closure given to SingleClickAspect for the close icon. run unpacks the listener, clicked view
 * and join point from state and calls onClickBody to dismiss the dialog.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopActivityDialogCloseClickListenerClosure extends AroundClosure {
    public PopActivityDialogCloseClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PopActivityDialogCloseClickListener.onClickBody((PopActivityDialogCloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
