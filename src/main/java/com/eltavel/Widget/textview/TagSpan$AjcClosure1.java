/*
 * Carries a captured TagSpan click through AspectJ around advice. run unpacks the state array in
 * the order TagSpan.onClick filled it and calls the span's click body.
 */
package com.eltavel.Widget.textview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TagSpan$AjcClosure1 extends AroundClosure {

    public TagSpan$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TagSpan.onClick_aroundBody0((TagSpan) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
