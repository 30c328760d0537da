/*
 * Wraps the news-list item click body as an AspectJ AroundClosure, so that SingleClickAspect's
 * around advice can run it through run.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//封装被 SingleClick 切面环绕的 onItemClick 原方法调用
public class HeadLineItemClickClosure extends AroundClosure {

    public HeadLineItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks the five-slot state built by HeadLineItemClickListener: listener, adapter, view,
        // boxed position and join point, in that order.
        HeadLineItemClickListener.onItemClickBody((HeadLineItemClickListener) state[0], (BaseQuickAdapter) state[1],
                (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
