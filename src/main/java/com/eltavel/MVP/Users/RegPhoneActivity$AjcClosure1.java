/*
 * Holds one RegPhoneActivity click's arguments for SingleClickAspect's around advice. run unpacks
 * the activity, the view and the join point in the order onClick packed them, calls
 * onClick_aroundBody0 and returns null.
 */
package com.eltavel.MVP.Users;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegPhoneActivity$AjcClosure1 extends AroundClosure {

    public RegPhoneActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RegPhoneActivity target = (RegPhoneActivity) state[0];
            View inv_v = (View) state[1];
            RegPhoneActivity.onClick_aroundBody0(target, inv_v, (JoinPoint) state[2]);
            return null;
        }
    }
}
