/*
 * Carries the activity, clicked view and join point from Brand_InformationActivity.onClick and,
 * when SingleClickAspect proceeds, hands them to Brand_InformationActivity.onClickAround.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class OnClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        Brand_InformationActivity.onClickAround((Brand_InformationActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
