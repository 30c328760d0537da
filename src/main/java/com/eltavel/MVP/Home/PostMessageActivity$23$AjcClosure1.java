/*
 * Closure the around advice proceeds into for the cancel-publish click; run casts its three state
 * slots back and calls the listener's static onClickBody with them.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//点击了取消上传对话框的取消发布
public class PostMessageActivity$23$AjcClosure1 extends AroundClosure {
    public PostMessageActivity$23$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostMessageActivity$23.onClickBody((PostMessageActivity$23) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
