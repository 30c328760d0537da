/*
 * Holds the listener, view and join point passed from GroupAdapter$1.onClick, and when
 * SingleClickAspect proceeds, runs the listener's real click body with them.
 */
package com.eltavel.MVP.Adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupAdapter$1$AjcClosure1 extends AroundClosure {
    public GroupAdapter$1$AjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupAdapter$1.onClick_aroundBody0((GroupAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
