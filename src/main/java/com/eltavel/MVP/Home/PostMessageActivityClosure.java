/*
 * Holds the activity, view and join point captured by a click and, when run, passes them in that
 * order to PostMessageActivity.onClick_aroundBody0, returning null.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostMessageActivityClosure extends AroundClosure {
    public PostMessageActivityClosure (Object[] args) { super (args); }
    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        PostMessageActivity.onClick_aroundBody0((PostMessageActivity)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
