/*
 * Wraps the news bar's click body as an AspectJ around-closure: run unpacks the bar, the clicked
 * view and the join point from the stored state, in the order onClick packed them, and invokes the
 * static click handler.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NNavigationNews$AjcClosure1 extends AroundClosure {
    public NNavigationNews$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        NNavigationNews.onClick_aroundBody0((NNavigationNews) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
