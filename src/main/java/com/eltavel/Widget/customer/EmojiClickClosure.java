/*
 * Around-closure whose state holds an EmojiClickListener, the tapped View and the JoinPoint; run
 * passes them to EmojiClickListener.handleClick and returns null.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmojiClickClosure extends AroundClosure {
    public EmojiClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        EmojiClickListener.handleClick((EmojiClickListener)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }

}
