/*
 * Closure passed to SingleClickAspect for edit-dialog button clicks. When the advice proceeds, run
 * unpacks the fragment, view and join point from state and calls handleViewClicked.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseEditDialogFragmentClosure extends AroundClosure {
    public BaseEditDialogFragmentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseEditDialogFragment.handleViewClicked((BaseEditDialogFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
