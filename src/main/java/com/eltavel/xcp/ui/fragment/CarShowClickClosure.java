/*
 * Wraps the car-show image click body as an AspectJ AroundClosure; when SingleClickAspect's around
 * advice proceeds, run forwards the packed listener, view and join point to
 * CarShowClickListener.onClickBody.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//封装被 SingleClick 切面环绕的 onClick 原方法调用
public class CarShowClickClosure extends AroundClosure {

    public CarShowClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CarShowClickListener.onClickBody((CarShowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
