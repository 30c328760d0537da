/*
 * Carries a day-cell click into SingleClickAspect's around advice, and its run passes the saved
 * state to the listener's onClick_aroundBody0.
 */
package com.eltavel.Widget.selectDate;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DateListView$DateListViewAdapter$DateListChildViewAdapter$1$AjcClosure1 extends AroundClosure {
    public DateListView$DateListViewAdapter$DateListChildViewAdapter$1$AjcClosure1(Object[] args) {

        super(args);

    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state has the order of the array built in the listener's onClick: listener, clicked
        // View, join point.
        DateListView$DateListViewAdapter$DateListChildViewAdapter$1.onClick_aroundBody0((DateListView$DateListViewAdapter$DateListChildViewAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
