/*
 * Closure passed to SingleClickAspect from TitleClickListener.onClick; run unpacks the listener,
 * clicked view and join point from its state and runs the column-removal click body.
 */
package com.eltavel.Library.HeaderTable.widght;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeaderListLayout$TitleClickListener$AjcClosure1 extends AroundClosure {
    public HeaderListLayout$TitleClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        HeaderListLayout.TitleClickListener.onClick_aroundBody0((HeaderListLayout.TitleClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);

        return null;
    }
}
