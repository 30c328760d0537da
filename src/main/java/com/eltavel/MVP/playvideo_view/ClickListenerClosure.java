/*
 * AspectJ around-closure that, when run, unpacks the listener, clicked view and join point from
 * its state array, calls the listener's real click handler, and always returns null.
 */
package com.eltavel.MVP.playvideo_view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickListenerClosure extends AroundClosure {
    public ClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlayerViewClickListener.onClick_aroundBody0((PlayerViewClickListener) (state[0]), ((View) (state[1])), (JoinPoint) (state[2]));
        return null;
    }
}
