/*
 * AspectJ around-closure for the error-view click listener: run unpacks the listener, the view and
 * the join point from state and calls onClickBody, which asks the fragment to refresh.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CTab_RecommendFragment$3$AjcClosure1 extends AroundClosure {
    public CTab_RecommendFragment$3$AjcClosure1(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        CTab_RecommendFragment$3.onClickBody((CTab_RecommendFragment$3) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
