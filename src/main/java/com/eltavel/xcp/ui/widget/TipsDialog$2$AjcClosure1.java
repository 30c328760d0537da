/*
 * AspectJ around-closure for the right button. run casts the three state entries back to listener,
 * view and join point and calls TipsDialog$2.onClick_aroundBody0.
 */
package com.eltavel.xcp.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipsDialog$2$AjcClosure1 extends AroundClosure {
    public TipsDialog$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TipsDialog$2.onClick_aroundBody0((TipsDialog$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
