/*
 * Click listener for one brand view, holding its GroupAdapter and BrandBean. Each click is handed
 * to SingleClickAspect's around advice as a closure. onClick_aroundBody0 runs only when the advice
 * proceeds that closure, and it passes the brand to the adapter's ListenerEvent if one is set.
 */
package com.eltavel.MVP.Adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Dtos.BrandBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

  class GroupAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

     static {
        // The static join-point description is built once, when the class loads, before any
        // onClick needs it.
        ajc$preClinit();
    }
    final GroupAdapter adapter;
    final BrandBean bean;

    GroupAdapter$1(final GroupAdapter adapter, final BrandBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupAdapter.java", GroupAdapter$1.class);
        GroupAdapter$1.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Adapter.GroupAdapter$1", "android.view.View", "v", "", "void"), 91);
    }

    final static void onClick_aroundBody0(GroupAdapter$1 ajc$this, View v, JoinPoint ajc$thisJoinPoint) {
        if (ajc$this.adapter.mListenerEvent != null) {
            ajc$this.adapter.mListenerEvent.onNewsListener(ajc$this.bean);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(GroupAdapter$1.ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint(new GroupAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, propagates unchanged instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
