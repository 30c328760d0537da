/*
 * Click listener for the dialog's close icon. onClick wraps the click in a join point and a
 * closure and hands them to SingleClickAspect, which decides whether onClickBody runs. The body
 * sends a close event to the login or registration screen, chosen by the stored identification,
 * and then dismisses the dialog. The static initializer must set ajc$tjp_0 before any click,
 * because onClick builds its join point from it.
 */
package com.eltavel.MVP.PopFragment;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Common._rx;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MVP.Users.RegPhoneActivity;
import com.eltavel.Utils.RxBus;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PopLotterDialog$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PopLotterDialog dialog;
    final Bundle bundle;

    static {
        ajc$preClinit();
    }

    PopLotterDialog$3(PopLotterDialog dialog, Bundle bundle) {
        this.dialog = dialog;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        //点击逻辑交由 SingleClickAspect 执行
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure stores this, the view and the join point in the same order that
            // PopLotterDialog$3$AjcClosure1.run reads them back.
            aspect.aroundJoinPoint(new PopLotterDialog$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through unchanged, without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs only through the closure's run. Identification 0 notifies LoginActivity and 2 notifies
     * RegPhoneActivity; any other value sends nothing, and the dialog is dismissed in every case.
     */
    static final void onClickBody(final PopLotterDialog$3 listener, View view, JoinPoint joinPoint) {
        int i = listener.bundle.getInt("identification");
        Map<String, Object> map;
        if (i == 0) {
            map = new HashMap<>();
            map.put("event", _rx.RX_LOGIN_CLOSE);
            RxBus.sendRx(LoginActivity.class, map);
        } else if (listener.bundle.getInt("identification") == 2) {
            map = new HashMap<>();
            map.put("event", _rx.RX_REG_CLOSE);
            RxBus.sendRx(RegPhoneActivity.class, map);
        }
        listener.dialog.dismiss();

    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PopLotterDialog.java", PopLotterDialog$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.PopFragment.PopLotterDialog$3", "android.view.View", "v", "", "void"), 120);
    }

    //不声明地抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
