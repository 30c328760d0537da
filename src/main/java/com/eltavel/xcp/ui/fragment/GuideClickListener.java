/*
 * Records that the user agreed and then opens the guide screen, once SingleClickAspect lets a
 * click proceed through GuideClickListenerClosure into handleClick. handleClick writes two
 * preference flags, runs app initialization and starts GuideActivity from the dialog fragment. The
 * first two steps each sit in their own try block, so a failure in either is printed and the guide
 * still opens.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.GuideActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideClickListener implements View.OnClickListener {
    final UserAgreementDialogFragment outer;

    GuideClickListener(UserAgreementDialogFragment uad) {
        outer = uad;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserAgreementDialogFragment.java", GuideClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.xcp.ui.fragment.UserAgreementDialogFragment$2",
                "android.view.View", "v", "", "void"), 155);
    }

    final static void handleClick(GuideClickListener listener, View v, JoinPoint joinPoint) {
        try {
            // The int versionCode is widened to float, so the key gets a decimal part: versionCode
            // 12 gives the key "first_time12.0". A missing package or a detached fragment (null
            // activity) throws here, and then neither preference below is written.
            float versionCode = Float.valueOf(listener.outer.getActivity().getApplicationContext().getPackageManager().getPackageInfo(listener.outer.getActivity().getApplicationContext().getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode);
            TPreference preference = TPreference.getInstance();
            preference.Set("first_time" + versionCode, false);
            // This is in the same try as the version lookup, so the agreement flag is saved only
            // if that lookup succeeded.
            preference.Set("SP_IS_AGREE_PRIVATE", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // Runs after the preferences are written, and a failure here does not stop the guide
            // from opening.
            Tools.initApp(MyApplication.getApplication());
        } catch (Exception e){
            e.printStackTrace();
        }
        // This is outside any try, so a fragment without a context or host fails here.
        listener.outer.startActivity(new Intent(listener.outer.getContext(), GuideActivity.class));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Layout read back by GuideClickListenerClosure.run: listener, view, join point.
            Object[] state = new Object[]{this, v, joinPoint};
            GuideClickListenerClosure closure = new GuideClickListenerClosure(state);
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchecked so onClick keeps its signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
