/*
 * Carries the listener, clicked view and join point captured in CTab_VideoFragmentNew$6.onClick,
 * and when the single-click aspect proceeds, run replays them into the real click body and returns
 * null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CTab_VideoFragmentNew$6$AjcClosure1 extends AroundClosure
{
    public CTab_VideoFragmentNew$6$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        CTab_VideoFragmentNew$6.onClick_aroundBody0((CTab_VideoFragmentNew$6)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
