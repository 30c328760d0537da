/*
 * Handles a successful area-list response. The result JSON is parsed into wheel entries, and the
 * shared wheel popup is preset to the user's saved province and city ids. Its submission is routed
 * to PersonActivity$11$1 for the city update.
 */
package com.eltavel.MVP.Auxiliary;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Wheel;
import com.eltavel.MVP.Entity.ServiceI_User;

import java.util.ArrayList;

class PersonActivity$11 extends IRetrofitHttp.SimpleIRetrofitHttp {
    final PersonActivity activity;

    PersonActivity$11(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Both ids come from the cached user dto, so the wheel opens on the location currently
        // saved.
        int provinceId = ServiceI_User.Service_User.getDto().getProvinceId();
        int cityId = ServiceI_User.Service_User.getDto().getCityId();
        ArrayList<Dto_Wheel> wheels = __Type2.json2List(baseBean.getResult(), Dto_Wheel.class);
        // The popWheel instance from initData is reconfigured with chained setters each time this
        // response arrives.
        activity.popWheel.setTitle("修改地址")
                .setType(wheels)
                .setIndex(provinceId, cityId)
                .setIPopEvent(new PersonActivity$11$1(this))
                .show(activity);
    }
}
