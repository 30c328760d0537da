/*
 * Around-closure whose state holds a CameraClickListener, the tapped View and the JoinPoint; run
 * passes them to CameraClickListener.handleClick and returns null.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CameraClickClosure extends AroundClosure {
    public CameraClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        CameraClickListener.handleClick((CameraClickListener)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }

}
