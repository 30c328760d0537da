/*
 * Carries the submit listener, view and join point through SingleClickAspect; when run, it passes
 * them to SubmitClickListener.onClickBody.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitClickClosure extends AroundClosure {
    public SubmitClickClosure(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is ignored; the state array is unpacked in the order
     * SubmitClickListener.onClick built it.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubmitClickListener.onClickBody((SubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
