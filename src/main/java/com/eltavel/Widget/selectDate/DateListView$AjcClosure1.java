/*
 * Carries a DateListView click into SingleClickAspect's around advice. When run is called, it
 * unpacks the view, the clicked View and the join point from state and calls
 * DateListView.onClick_aroundBody0.
 */
package com.eltavel.Widget.selectDate;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DateListView$AjcClosure1 extends AroundClosure {
    public DateListView$AjcClosure1(Object[] args) {

        super(args);

    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        DateListView.onClick_aroundBody0((DateListView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
