/*
 * Holds the listener, view and join point captured at click time and, when run, hands them to
 * DraftClickListener.onClickBody to open the drafts page.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DraftClickClosure extends AroundClosure {
    public DraftClickClosure (Object[] args) { super (args); }
    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        DraftClickListener.onClickBody((DraftClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
