package com.eltavel.xcp.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CarPortActivity.handleViewClicked((CarPortActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
