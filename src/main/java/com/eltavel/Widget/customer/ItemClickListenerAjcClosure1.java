/*
 * Holds the arguments of one ItemClickListener click and, when the aspect proceeds, runs the click
 * body with them.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickListenerAjcClosure1 extends AroundClosure {
    public ItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array passed to the constructor, not the run argument, and returns null
        // because the body is void.
        Object[] state = this.state;
        ItemClickListener.onClick_aroundBody0(
                ((ItemClickListener) state[0])
                , (android.view.View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
