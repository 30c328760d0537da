package com.eltavel.xcp.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores the args passed to run and uses the state captured at construction: activity, view,
     * then join point. The activity is either CarPortActivity or CarPortEditActivity.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof CarPortEditActivity) {
            CarPortEditActivity.onViewClicked_aroundBody0((CarPortEditActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        } else {
            CarPortActivity.handleViewClicked((CarPortActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
