/*
 * Carries the fragment, clicked view and join point captured in CTab_VideoFragmentNew.onClick, and
 * when the single-click aspect proceeds, run replays them into onClick_aroundBody0 and returns
 * null.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CTab_VideoFragmentNew$AjcClosure1 extends AroundClosure
{
    public CTab_VideoFragmentNew$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        CTab_VideoFragmentNew.onClick_aroundBody0((CTab_VideoFragmentNew)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
