/*
 * Handles taps on the trailing add label of a CLableView. onClick does not add anything itself: it
 * builds an AspectJ join point, wraps this listener, the view and the join point in an
 * AddLableClickClosure, and passes it to SingleClickAspect's around advice. onClickBody then adds
 * or reselects a label through addNewLable only if that advice proceeds.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddLableClickListener implements View.OnClickListener {
    static final void onClickBody(AddLableClickListener ajc$this, View view,
                                  JoinPoint ajc$aroundClosure) {
        // The text joins a fixed prefix, a '|' char and the id of customView. addNewLable rebuilds
        // customView with a fresh generated id, so each later tap produces a different text. An
        // equal text that already exists is only reselected.
        ajc$this.outer.addNewLable("新标签" + '|' + ajc$this.outer.customView.getId());
    }

    final CLableView outer;
    /**
     * Set once by the static initializer and passed to Factory.makeJP on every onClick.
     */
    private static JoinPoint.StaticPart ajc$onClickJoinPoint = null;

    static {
        ajc$initJoinPoints();
    }

    private static void ajc$initJoinPoints() {
        Factory ajc$bpFactory = new Factory("CLableView.java", AddLableClickListener.class);
        ajc$onClickJoinPoint = ajc$bpFactory.makeSJP("method-execution", ajc$bpFactory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CLableView$3", "android.view.View", "v", "", "void"), 177);
    }

    AddLableClickListener(CLableView cLableView) {
        this.outer = cLableView;
    }

    public void onClick(View view) {
        JoinPoint ajc$aroundClosure = null;
        try {
            ajc$aroundClosure = Factory.makeJP(ajc$onClickJoinPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, ajc$aroundClosure};
            aspectOf.aroundJoinPoint(new AddLableClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // rethrow uses an unchecked generic cast to throw any Throwable, checked ones
            // included, unchanged and without wrapping.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
