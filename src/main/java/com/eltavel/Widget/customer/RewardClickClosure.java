/*
 * Around-closure whose state holds a RewardClickListener, the tapped View and the JoinPoint; run
 * passes them to RewardClickListener.handleClick and returns null.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RewardClickClosure extends AroundClosure {
    public RewardClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        RewardClickListener.handleClick((RewardClickListener)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }

}
