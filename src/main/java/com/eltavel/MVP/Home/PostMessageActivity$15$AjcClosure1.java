/*
 * Closure the around advice proceeds into for the item delete click; run casts its state slots
 * back, calls the listener's onClickBody, and returns null because the body yields no value.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//点击了底下激活对话框的删除按钮
public class PostMessageActivity$15$AjcClosure1 extends AroundClosure {
    public PostMessageActivity$15$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostMessageActivity$15.onClickBody((PostMessageActivity$15) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
