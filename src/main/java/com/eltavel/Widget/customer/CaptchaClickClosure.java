/*
 * Carries the captcha listener, clicked view and join point so the single-click aspect can proceed
 * into the real click body.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CaptchaClickClosure extends AroundClosure {
    public CaptchaClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        // State order matches the array built in onClick.
        Object[] state = this.state;
        CaptchaClickListener.onClickBody((CaptchaClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
