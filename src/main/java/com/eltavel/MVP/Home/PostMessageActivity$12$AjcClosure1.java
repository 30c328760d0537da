/*
 * Closure the around advice proceeds into for the show-popup click; run casts state slots 0 to 2
 * back to listener, view and join point and calls onClickBody.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostMessageActivity$12$AjcClosure1 extends AroundClosure {
    public PostMessageActivity$12$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostMessageActivity$12.onClickBody((PostMessageActivity$12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
