/*
 * AspectJ around-closure that, when run, takes the listener, the clicked view and the join point
 * from its saved state and passes them to CImageButton$1.onClickBody.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CImageButton$1$AjcClosure1 extends AroundClosure {
    public CImageButton$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CImageButton$1.onClickBody((CImageButton$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
