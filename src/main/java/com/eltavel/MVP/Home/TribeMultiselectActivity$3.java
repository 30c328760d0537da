/*
 * Reply handler for one authorize request. It shows the server message and broadcasts a
 * follow-status refresh. In mode 1 it also refreshes the host list and sets the result code.
 */
package com.eltavel.MVP.Home;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.RxBus;

class TribeMultiselectActivity$3 extends IRetrofitHttp.SimpleIRetrofitHttp {
    final TribeMultiselectActivity activity;

    TribeMultiselectActivity$3(TribeMultiselectActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(BaseBean data) {
        super.onSuccess(data);
        __Toast.showMsgS(data.getMsg(), 17);
        RxBus.sendTribeFollowStatusRefresh();
        //设置为部落主持人
        if (activity.modeType == 1) {
            RxBus.sendTribeHostListRefresh();
            activity.setResult(_c.RESULT_CODE);
        }
        // Each selected member's request has its own handler, so the first reply whose code flag
        // is true closes the screen.
        if (data.isCode()) {
            activity.finish();
        }
    }

    public void onThrowable(Throwable e) {
        super.onThrowable(e);
    }
}
