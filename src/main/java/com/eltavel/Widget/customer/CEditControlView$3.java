/*
 * Click listener for the owner's text field, which reopens the assist panel under it. As with the
 * owner's other listeners, the click is packed into a join point with the view and passed to
 * SingleClickAspect's around advice. Only when that advice proceeds does
 * CEditControlView$3$AjcClosure1 call onClick_aroundBody0, which calls the owner's onEditText.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class CEditControlView$3 implements View.OnClickListener {
    CEditControlView$3(CEditControlView cEditControlView) {
        this.owner = cEditControlView;
    }


    static final void onClick_aroundBody0(CEditControlView$3 cEditControlView$3, View v, JoinPoint joinPoint) {
        // Does the same thing as the field's focus listener, so a tap on a field that already has
        // focus still brings the panel back.
        cEditControlView$3.owner.onEditText();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CEditControlView.java", CEditControlView$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CEditControlView$3", "android.view.View", "v", "", "void"), 246);
    }

    /**
     * Assigned by the static initializer below, so onClick never reads it before it is set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
    final CEditControlView owner;

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            AroundClosure a = new CEditControlView$3$AjcClosure1(new Object[]{this, v, makeJP});
            aspectOf.aroundJoinPoint(a.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
