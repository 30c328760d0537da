/*
 * Callback for the follow request sent from the header button. After the base onSuccess, a success
 * code posts the tribe host list refresh and follow status refresh events on RxBus, and a failure
 * code adds nothing here.
 */
package com.eltavel.MVP.Home;

import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.RxBus;

class TribeDetailActivity$12$1 extends IRetrofitHttp.SimpleIRetrofitHttp {
    final TribeDetailActivity$12 outer;

    TribeDetailActivity$12$1(final TribeDetailActivity$12 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onSuccess(final BaseBean response) {
        super.onSuccess(response);
        if (response.isCode()) {
            RxBus.sendTribeHostListRefresh();
            RxBus.sendTribeFollowStatusRefresh();
        }
    }
}
