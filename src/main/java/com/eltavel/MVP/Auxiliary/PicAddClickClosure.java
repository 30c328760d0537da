/*
 * Carries the picture-add listener, view and join point through SingleClickAspect; when run, it
 * passes them to PicAddClickListener.onClickBody.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicAddClickClosure extends AroundClosure {
    public PicAddClickClosure(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is ignored; the state array is unpacked in the order
     * PicAddClickListener.onClick built it.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        PicAddClickListener.onClickBody((PicAddClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
