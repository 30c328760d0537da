/*
 * Wraps the close-button body so SingleClickAspect can run it: state holds the listener, the
 * clicked View and the JoinPoint, and run forwards them to onClick_aroundBody0.
 */
package com.eltavel.xcp.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignInSucceedDialog$1$AjcClosure1 extends AroundClosure {
    public SignInSucceedDialog$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        SignInSucceedDialog$1.onClick_aroundBody0((SignInSucceedDialog$1)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
