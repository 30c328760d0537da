/*
 * Handles the phone-binding reply. On a success code the user info is refreshed and the phone
 * popup closed. The server message is toasted either way, so after a failure the popup stays open.
 */
package com.eltavel.MVP.Auxiliary;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;

class PersonActivity$8$1 extends IRetrofitHttp.SimpleIRetrofitHttp {
    final PersonActivity$8 outer;

    PersonActivity$8$1(PersonActivity$8 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        super.onSuccess(baseBean);
        if (baseBean.isCode()) {
            outer.activity.mService_user.refreshUserInfo(null);
            outer.popPhone.dismiss();
        }
        __Toast.showMsgS(baseBean.getMsg());
    }
}
