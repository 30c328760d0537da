/*
 * AspectJ around closure for SignDialog.onClick: run takes the dialog, view and join point out of
 * its state array and calls onClick_aroundBody0.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignDialog$AjcClosure1 extends AroundClosure
{

    public Object run(Object args[])
    {
        Object state[] = this.state;
        SignDialog.onClick_aroundBody0((SignDialog)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

    public SignDialog$AjcClosure1(Object args[])
    {
        super(args);
    }
}
