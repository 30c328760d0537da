/*
 * Closure that carries the arguments of one onItemChildClick call into SingleClickAspect's around
 * advice. When the advice proceeds, run unpacks the stored state and calls the listener's body.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShortVideoFragment$2$AjcClosure1 extends AroundClosure {
    public ShortVideoFragment$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        // The slots must match the array that onItemChildClick builds: listener, adapter, view,
        // boxed position, join point. Conversions.intValue unboxes the position.
        ShortVideoFragment$2.onItemChildClickBody((ShortVideoFragment$2) state[0], (BaseQuickAdapter) state[1], (View) state[2], org.aspectj.runtime.internal.Conversions.intValue(state[3]), (JoinPoint) state[4]);
        // The body returns void, so null is returned to the advice.
        return null;
    }
}
