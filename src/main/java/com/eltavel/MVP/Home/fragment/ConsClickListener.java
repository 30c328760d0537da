/*
 * Handles the cons button of the side-choice window that ItemChildClickListener shows for PK
 * articles. The click is handed through ConsClickClosure to SingleClickAspect, which decides
 * whether onClickBody runs. The body opens the shared reply pop-up for the captured row and
 * comment id with side -1 and then closes the choice window.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Data.DB.DaoAttention;
import com.eltavel.MVP.PopFragment.CustomPopWindow;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConsClickListener implements View.OnClickListener {
    /**
     * The fragment is reached through parent.fragment; the row, comment id and window are captured
     * when the choice window is built and never change.
     */
    final ItemChildClickListener parent;
    final DaoAttention listBean;
    final int cmtId;
    final CustomPopWindow window;

    private static final JoinPoint.StaticPart joinPoint;

    static {
        // Built once per class and shared by every click of this listener.
        Factory factory = new Factory("CTab_AttentionFragment.java", ConsClickListener.class);
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_AttentionFragment$4$2", "android.view.View", "v", "", "void"), 286);
    }

    ConsClickListener(ItemChildClickListener itemChildClickListener, DaoAttention listBean, int cmtId, CustomPopWindow customPopWindow) {
        this.parent = itemChildClickListener;
        this.listBean = listBean;
        this.cmtId = cmtId;
        this.window = customPopWindow;
    }

    /**
     * Order matters: addCmt sets side 0 and shows the pop-up, then -1 replaces that side, then the
     * choice window is dismissed.
     */
    static final void onClickBody(ConsClickListener consClickListener, View view,JoinPoint point) {
        consClickListener.parent.fragment.addCmt(consClickListener.listBean, consClickListener.cmtId, consClickListener.parent.fragment.mPopEmojiFragment);
        consClickListener.parent.fragment.mPopEmojiFragment.setPkSide(-1);
        consClickListener.window.onDismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure receives this listener, the view and the join point in the order
            // onClickBody expects.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            singleClickAspect.aroundJoinPoint((new ConsClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
