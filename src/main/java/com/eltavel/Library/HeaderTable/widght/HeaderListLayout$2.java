/*
 * Click listener set on the layout's inflated root that toggles the hiding of identical rows.
 * onClick routes the body through SingleClickAspect in a closure. The body flips isHideList, then
 * lets mHideListenter update the label, the icon and the row list for the new state.
 */
package com.eltavel.Library.HeaderTable.widght;

import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HeaderListLayout$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The hide/show label from the inflated layout, kept so each toggle can restyle it.
     */
    final TextView val$hiddenList;
    final HeaderListLayout this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HeaderListLayout.java", HeaderListLayout$2.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltavel.Library.HeaderTable.widght.HeaderListLayout$2", "android.view.View", "v", "", "void"), 252);
    }

    /**
     * The flip must come first: mHideListenter acts on the value it is passed, so calling it
     * before the flip would reapply the old state.
     */
    static final void onClick_aroundBody0(HeaderListLayout$2 ajc$this, View view, JoinPoint joinPoint) {
        ajc$this.this$0.isHideList = !ajc$this.this$0.isHideList;
        ajc$this.this$0.mHideListenter(ajc$this.val$hiddenList, ajc$this.this$0.isHideList);
    }

    HeaderListLayout$2(HeaderListLayout this$0, TextView textView) {
        this.this$0 = this$0;
        this.val$hiddenList = textView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            HeaderListLayout$2$AjcClosure1 headerListLayout$2$AjcClosure1 = new HeaderListLayout$2$AjcClosure1(new Object[]{this, view, makeJP});
            SingleClickAspect.aspectOf().aroundJoinPoint(headerListLayout$2$AjcClosure1.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any throwable from the advice as it is, checked ones included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
