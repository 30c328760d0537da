/*
 * Around-closure for the submit button's search-result click: run takes the listener, View and
 * JoinPoint from state by position and calls that listener's static performClick, then returns
 * null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CTab_RecommendCarFragment$Adapter$1$1$1$AjcClosure1 extends AroundClosure {
    public CTab_RecommendCarFragment$Adapter$1$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CTab_RecommendCarFragment$Adapter$1$1$1.performClick((CTab_RecommendCarFragment$Adapter$1$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
