/*
 * Wraps the banner item-click body as an AspectJ AroundClosure, so that when SingleClickAspect's
 * around advice proceeds, run forwards the packed arguments to
 * BannerItemClickListener.onItemClickBody.
 */
package com.eltavel.xcp.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//封装被 SingleClick 切面环绕的 onItemClick 原方法调用
public class BannerItemClickClosure extends AroundClosure {

    public BannerItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the listener, the boxed position and the join point, in the order
        // BannerItemClickListener packs them.
        BannerItemClickListener.onItemClickBody((BannerItemClickListener) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
