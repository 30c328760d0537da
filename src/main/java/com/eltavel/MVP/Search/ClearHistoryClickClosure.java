/*
 * Carries the listener, the clicked view and the join point into the around advice; when the
 * advice proceeds, run unpacks them from its saved state and calls
 * ClearHistoryClickListener.clearHistory.
 */
package com.eltavel.MVP.Search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearHistoryClickClosure extends AroundClosure
{
    public ClearHistoryClickClosure (Object[] args) { super(args); }
    
    public Object run (Object[] args)
    {
        Object[] state = this.state;
        ClearHistoryClickListener.clearHistory( (ClearHistoryClickListener) state[0], (View) state [1], (JoinPoint) state[2]);
        return null;
    }
}
