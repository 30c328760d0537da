/*
 * AspectJ around closure for PopWheelFragment.onClick: run takes the fragment, view and join point
 * out of its state array, calls onClick_aroundBody0 and returns null.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopWheelFragment$AjcClosure1 extends AroundClosure
{

    public Object run(Object args[])
    {
        Object state[] = this.state;
        PopWheelFragment.onClick_aroundBody0((PopWheelFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

    public PopWheelFragment$AjcClosure1(Object args[])
    {
        super(args);
    }
}
