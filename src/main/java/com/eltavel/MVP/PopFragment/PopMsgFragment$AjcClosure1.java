/*
 * Closure that SingleClickAspect receives from PopMsgFragment.onClick; when the aspect proceeds,
 * run passes the fragment, the clicked view and the join point to onClickBody.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopMsgFragment$AjcClosure1 extends AroundClosure {
    public PopMsgFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PopMsgFragment.onClickBody((PopMsgFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
