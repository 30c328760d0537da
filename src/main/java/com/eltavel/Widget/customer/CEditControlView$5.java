/*
 * Click listener for the owner's send button. The click is packed into a join point and passed to
 * SingleClickAspect's around advice. When the advice proceeds, CEditControlView$5$AjcClosure1
 * calls onClick_aroundBody0, which hands the owner's text field and its converted text to the
 * control listener's submit callback.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class CEditControlView$5 implements View.OnClickListener {
    CEditControlView$5(CEditControlView cEditControlView) {
        this.owner = cEditControlView;
    }


    static final void onClick_aroundBody0(CEditControlView$5 cEditControlView$5, View v, JoinPoint joinPoint) {
        // With no listener set the click does nothing. The field is not cleared here; the callback
        // receives the EditText itself so that the receiver can clear it.
        if (cEditControlView$5.owner.controlListener != null) {
            // getContent gives "" for an empty field, and nothing here checks for that, so the
            // listener may be called with an empty string.
            cEditControlView$5.owner.controlListener.setvvtSubmitListener(cEditControlView$5.owner.vetContent, cEditControlView$5.owner.getContent());
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CEditControlView.java", CEditControlView$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CEditControlView$5", "android.view.View", "v", "", "void"), 273);
    }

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
            AroundClosure a = new CEditControlView$5$AjcClosure1(new Object[]{this, v, makeJP});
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
