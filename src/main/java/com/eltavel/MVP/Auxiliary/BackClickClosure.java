/*
 * Carries the back-click listener, view and join point through SingleClickAspect; when run, it
 * passes them to BackClickListener.onClickBody.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is ignored; the state array is unpacked in the order
     * BackClickListener.onClick built it.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
