/*
 * Carries the listener, clicked view and join point in its state array; run passes them to
 * PlayLiveAdapter$1.onClickBody, so the body only executes when the around advice proceeds.
 */
package com.eltavel.MVP.Adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayLiveAdapter$1$AjcClosure1 extends AroundClosure {

    public PlayLiveAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlayLiveAdapter$1.onClickBody(
                (PlayLiveAdapter$1) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
