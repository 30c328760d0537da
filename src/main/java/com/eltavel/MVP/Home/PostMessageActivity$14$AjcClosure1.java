/*
 * Closure for the popWindow dismiss click; run reads listener, view and join point from its state
 * array and forwards them to the listener's static onClickBody.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostMessageActivity$14$AjcClosure1 extends AroundClosure {
    public PostMessageActivity$14$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostMessageActivity$14.onClickBody((PostMessageActivity$14) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
