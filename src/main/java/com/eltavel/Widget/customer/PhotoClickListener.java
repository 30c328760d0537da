/*
 * Click listener for the bar's photo button. onClick builds a join point and gives a
 * PhotoClickClosure to SingleClickAspect. If that advice proceeds, handleClick calls the host's
 * photo callback, or opens the login screen when no user is logged in.
 */
package com.eltavel.Widget.customer;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhotoClickListener implements View.OnClickListener {
    final CEditControlView2 editView;
    PhotoClickListener(CEditControlView2 editView) {
        this.editView = editView;
    }

    // hands the click to SingleClickAspect, which wraps handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(tjp, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match the casts in PhotoClickClosure.run: listener, view, join point.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new PhotoClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only logged-in users reach setvivPhotoListener, and a missing listener is skipped. Others
     * get LoginActivity started from the bar's context.
     */
    static final void handleClick(PhotoClickListener listener, View v, JoinPoint point) {
        if (ServiceI_User.Service_User.isLogin()) {
            if (listener.editView.controlListener != null) {
                listener.editView.controlListener.setvivPhotoListener();
            }
        } else {
            listener.editView.getContext().startActivity(new Intent(listener.editView.getContext(), LoginActivity.class));
        }
    }

    static {initJoinPoint();}
    private static void initJoinPoint() {
        Factory factory = new Factory("CEditControlView2.java", PhotoClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.PhotoClickListener", "android.view.View", "v", "", "void"), 365);
    }
    /**
     * Set in the static block above; giving it an initializer here would reset it after that
     * block.
     */
    private static JoinPoint.StaticPart tjp;

}
