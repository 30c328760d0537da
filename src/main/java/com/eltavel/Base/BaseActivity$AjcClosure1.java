/*
 * AspectJ around closure: run unpacks the activity, view and join point stored in its state array,
 * calls the static click body with them, and returns null.
 */
package com.eltavel.Base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivity$AjcClosure1 extends AroundClosure {
    public BaseActivity$AjcClosure1(Object[] args) {super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseActivity.onClick_aroundBody0((BaseActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
