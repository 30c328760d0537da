/*
 * AspectJ around-closure for the fragment's onClick: run unpacks the fragment, the clicked view
 * and the join point from state and calls CTab_RecommendFragment.onClickBody, returning null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CTab_RecommendFragment$AjcClosure1 extends AroundClosure {
    public CTab_RecommendFragment$AjcClosure1(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        CTab_RecommendFragment.onClickBody((CTab_RecommendFragment) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
