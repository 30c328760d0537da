/*
 * Click listener given to the login header bar; a click closes LoginActivity with result
 * REG_BLACK. onClick does not run that body directly. It wraps the view and a join point in a
 * closure and hands it to SingleClickAspect's around advice. The body runs only if the advice
 * proceeds.
 */
package com.eltavel.MVP.Users;

import com.eltavel.Common._c;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginActivity$1 implements View.OnClickListener {
    /**
     * Built once by ajc$preClinit in the static initializer, so it is set before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LoginActivity activity;

    LoginActivity$1(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Users.LoginActivity$1", "android.view.View", "v", "", "void"), 150);
    }

    static final void onClick_aroundBody0(LoginActivity$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.finishs(_c.REG_BLACK);
    }

    @Override
    public void onClick(View view) {
        // hands the click to SingleClickAspect, which then runs onClick_aroundBody0
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new LoginActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Always throws, so the throw at the call site never runs. T is inferred as unchecked
        // there, which lets checked throwables leave onClick.
        throw (T) throwable;
    }
}
