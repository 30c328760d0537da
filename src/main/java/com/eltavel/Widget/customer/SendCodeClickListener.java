/*
 * Handles taps on the send-code button: the click is wrapped as a join point and passed to
 * SingleClickAspect, which decides whether onClickBody proceeds. The body shows the dialog, checks
 * the captcha and then the phone number, maps the screen type to a sendType and asks the owning
 * view to request the code.
 */
package com.eltavel.Widget.customer;

import android.view.View;
import android.widget.EditText;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.Interfaces.IOkHttpEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendCodeClickListener implements View.OnClickListener {

    /**
     * Keeps references to the fields rather than their text, so their current values are read on
     * each tap.
     */
    SendCodeClickListener(CMsgValidateView owner, EditText verificationView, EditText mobileView, int type, IOkHttpEvent.ISimpleHttpEvent event) {
        this.owner = owner;
        this.verificationView = verificationView;
        this.mobileView = mobileView;
        this.type = type;
        this.event = event;
    }

    private static JoinPoint.StaticPart methodJoinPoint = null;
    final CMsgValidateView owner;
    final EditText verificationView;
    final EditText mobileView;
    final int type;
    final IOkHttpEvent.ISimpleHttpEvent event;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CMsgValidateView.java", SendCodeClickListener.class);

        methodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.customer.CMsgValidateView$1",
                "android.view.View", "v", "", "void"), 65);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(methodJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Same wrapping as the captcha listener; any failure leaves through rethrow unwrapped.
            aspect.aroundJoinPoint(new SendCodeClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //onClick response
    static final void onClickBody(SendCodeClickListener owner, View v, JoinPoint point) {
        if (owner.owner.mEvent != null) {
            // The dialog goes up before validation, so each early return below dismisses it
            // through ErrorControl.
            owner.owner.mEvent.showDialog();
        }

        String captcha_c = owner.verificationView.getText().toString();

        // The captcha is checked first, so an empty captcha is reported even when the phone number
        // is also bad.
        if (__Check.isBlank(captcha_c)) {
            owner.owner.ErrorControl("验证码不能为空");
            return;
        }

        String str_mobile = owner.mobileView.getText().toString();

        if (!__Check.isPhone(str_mobile)) {
            owner.owner.ErrorControl("请输入正确手机格式");
            return;
        }

        String sendType = "";

        // Type values match CMsgValidateView's constants: for example LoginValidate is 2 and
        // becomes sms_login_validate; any other value leaves sendType empty and the request is
        // still sent.
        switch (owner.type) {
            case 1:
                sendType = "sms_reg_validate";
                break;
            case 2:
                sendType = "sms_login_validate";
                break;
            case 3:
                sendType = "sms_editpwd_validate";
                break;
            case 4:
                sendType = "sms_bind_validate";
                break;
        }

        // owner.event is passed straight through as the HTTP callback.
        owner.owner.getCheckCode(str_mobile, sendType, captcha_c, owner.event);
    }
}
