/*
 * Holds the send-code listener, clicked view and join point so the single-click aspect can proceed
 * into SendCodeClickListener.onClickBody.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendCodeClickClosure extends AroundClosure {
    public SendCodeClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        // Unpacked in the order onClick stores them.
        Object[] state = this.state;
        SendCodeClickListener.onClickBody((SendCodeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
