/*
 * Closure the around advice proceeds into for the publish click; run unpacks listener, view and
 * join point from state, invokes onClickBody, then returns null.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 发布帖子
 */
public class PostMessageActivity$30$AjcClosure1 extends AroundClosure {
    public PostMessageActivity$30$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostMessageActivity$30.onClickBody((PostMessageActivity$30) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
