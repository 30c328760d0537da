/*
 * Closure given to SingleClickAspect for HeaderListLayout$1; run unpacks the listener, clicked
 * view and join point from its state and runs the add-item click body.
 */
package com.eltavel.Library.HeaderTable.widght;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeaderListLayout$1$AjcClosure1 extends AroundClosure {
    public HeaderListLayout$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        HeaderListLayout$1.onClick_aroundBody0((HeaderListLayout$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);

        return null;
    }
}
