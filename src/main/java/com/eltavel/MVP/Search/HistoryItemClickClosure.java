/*
 * Carries the history-row listener, the clicked view and the join point into the around advice; if
 * the advice proceeds, run unpacks them from its saved state and calls
 * HistoryItemClickListener.selectHistoryItem.
 */
package com.eltavel.MVP.Search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryItemClickClosure extends AroundClosure
{
    public HistoryItemClickClosure (Object[] args) { super(args); }
    
    public Object run (Object[] args)
    {
        Object[] state = this.state;
        HistoryItemClickListener.selectHistoryItem( (HistoryItemClickListener) state[0], (View) state [1], (JoinPoint) state[2]);
        return null;
    }
}
