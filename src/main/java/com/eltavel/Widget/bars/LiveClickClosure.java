/*
 * Carries a LiveClickListener click into SingleClickAspect's around advice; when the aspect
 * proceeds, run() does the real handling.
 */
package com.eltavel.Widget.bars;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveClickClosure extends AroundClosure {
    public LiveClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; state holds {listener, view, joinPoint} and the casts
        // depend on that order.
        Object[] objArray = this.state;
        LiveClickListener.handleClick((LiveClickListener) objArray[0], (View) objArray[1], (JoinPoint) objArray[2]);
        return null;
    }
}
