/*
 * Wraps the fragment's click handling as an AspectJ around-closure; run unpacks fragment, view and
 * join point from state, calls onClick_aroundBody0, returns null.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopEditFragment$AjcClosure1 extends AroundClosure {
    public PopEditFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        PopEditFragment.onClick_aroundBody0((PopEditFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
