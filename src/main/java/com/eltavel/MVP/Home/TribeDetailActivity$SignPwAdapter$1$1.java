package com.eltavel.MVP.Home;

import android.view.View;

import com.example.zeylibrary.utils.anim.__animation;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;

/**
 * Handles the sign-in reply. On a success code it stops the shake loop, shrinks the current day's
 * icon back, redraws it as signed, shows the success text and the gained money, and then animates
 * that amount. On a failure code it shows the server message as a toast.
 */
class TribeDetailActivity$SignPwAdapter$1$1 extends IRetrofitHttp.SimpleIRetrofitHttp {
    final TribeDetailActivity$SignPwAdapter$1 outer;

    TribeDetailActivity$SignPwAdapter$1$1(final TribeDetailActivity$SignPwAdapter$1 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onSuccess(final BaseBean bean) {
        super.onSuccess(bean);
        if (bean.isCode()) {
            // The gained amount is read as an int from the result's money parameter, so 5 displays
            // as +5.
            final int money = bean.getResultParam("money").asInt();
            // Removing signRunnable stops the shake loop started by stepRecursive, since that
            // field always holds the pending runnable.
            this.outer.adapter.activity.mHandler.removeCallbacks(this.outer.adapter.activity.signRunnable);
            this.outer.adapter.signView.clearAnimation();
            // Undoes the enlargement made in initView by subtracting the same 10 dp from the
            // icon's width and height.
            this.outer.adapter.upViewStatus(this.outer.adapter.signView, false);
            // Passing true as hintSign gives this position its plain signed icon instead of the
            // current-day icon.
            this.outer.adapter.updateTxtImg(true, this.outer.adapter.activity.mModel_tribe.getSigninDay(), this.outer.position, this.outer.tv_sign, this.outer.adapter.signView);
            this.outer.tv_signs_status.setText((CharSequence)"签到成功");
            this.outer.wealthvalue.setText((CharSequence)("+" + money));
            this.outer.wealthvalue.setVisibility(View.VISIBLE);
            __animation.startScaleRising(this.outer.wealthvalue, 2000L, new TribeDetailActivity$SignPwAdapter$1$1$1(this));
        }
        else {
            __Toast.showMsgS(bean.getMsg(), 17);
        }
    }
}
