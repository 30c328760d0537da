/*
 * A click listener for one CScenarioView row. onClick wraps the click in an AspectJ join point and
 * passes it to SingleClickAspect's around advice through ItemClickListenerAjcClosure1. When the
 * advice proceeds, the closure calls onClick_aroundBody0, which focuses the row's icon and reports
 * its label.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    final CScenarioView scenarioView;
    final int index ;

    ItemClickListener(CScenarioView scenarioView,int index ){
        this.scenarioView = scenarioView;
        this.index = index ;
    }

    /**
     * Static so the closure can call it with the listener as its first argument; index picks both
     * the icon for resetRl and the label from arrStr.
     */
    static final void onClick_aroundBody0(ItemClickListener itemClickListener, View v, JoinPoint joinPoint) {
        itemClickListener.scenarioView.resetRl(itemClickListener.index);
        if (itemClickListener.scenarioView.mEvent!=null)itemClickListener.scenarioView.mEvent.getSelectContent(itemClickListener.scenarioView.arrStr[itemClickListener.index]);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order listener, view, join point must match the casts in
            // ItemClickListenerAjcClosure1.run.
            Object[] args = {this, v, joinPoint};
            // the single-click aspect decides whether the click body runs
            aspect.aroundJoinPoint(new ItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Set once by the static initializer before any click, and reused for every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 ;

    static
    {
        // join point description used by the aspect
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {Factory factory = new Factory("CScenarioView.java", ItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", ((org.aspectj.lang.reflect.MethodSignature) factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CScenarioView$1", "android.view.View", "v", "", "void")), 79);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
