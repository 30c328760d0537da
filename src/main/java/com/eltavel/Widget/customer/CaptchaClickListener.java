/*
 * Click listener for the captcha image that wraps its body in an around-advice join point, so
 * SingleClickAspect decides whether the reload in onClickBody runs. onClick builds the join point
 * from the static part made at class load, packs itself, the view and the point into a
 * CaptchaClickClosure, and hands it to the aspect.
 */
package com.eltavel.Widget.customer;

import android.view.View;
import android.widget.ImageView;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CaptchaClickListener implements View.OnClickListener {

    CaptchaClickListener(ImageView img, String captchaType) {
        this.img = img;
        this.captchType = captchaType;
    }

    private static JoinPoint.StaticPart methodJoinPoint = null;

    final ImageView img;
    final String captchType;

    static{
        preClinit();
    }

    /**
     * Runs once from the static block, before any onClick, so methodJoinPoint is set when makeJP
     * needs it.
     */
    private static void preClinit(){
        Factory factory = new Factory("CMsgValidateView.java", CaptchaClickListener.class);

        methodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.eltavel.Widget.customer.CMsgValidateView$5", "android.view.View", "v",
                "", "void"), 203);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(methodJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new CaptchaClickClosure(new Object[]{this, view
                    , point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundJoinPoint declares Throwable; rethrow passes it out unchanged and unwrapped,
            // since onClick can't declare checked exceptions.
            throw rethrow(throwable);
        }

    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //onClick response
    static final void onClickBody(CaptchaClickListener owner, View v, JoinPoint point) {
        CMsgValidateView.getVerificationImg(owner.img , owner.captchType);
    }

}
