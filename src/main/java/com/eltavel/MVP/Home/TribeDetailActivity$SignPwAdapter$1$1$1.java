/*
 * Action given to the wealth value's scale-rising animation after a sign-in. It posts the tribe
 * host list and follow status refresh events, hides the wealth value, and calls onDismiss on the
 * activity's sign-in popup.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import com.eltavel.Utils.RxBus;

import rx.functions.Action1;

class TribeDetailActivity$SignPwAdapter$1$1$1 implements Action1<View> {
    final TribeDetailActivity$SignPwAdapter$1$1 outer;

    TribeDetailActivity$SignPwAdapter$1$1$1(final TribeDetailActivity$SignPwAdapter$1$1 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void call(final View viewInfo) {
        RxBus.sendTribeHostListRefresh();
        RxBus.sendTribeFollowStatusRefresh();
        // Reaches the row's wealthvalue through two outer links: this callback's reply handler,
        // then that handler's click listener.
        this.outer.outer.wealthvalue.setVisibility(View.GONE);
        this.outer.outer.adapter.activity.tribeSignPop.onDismiss();
    }
}
