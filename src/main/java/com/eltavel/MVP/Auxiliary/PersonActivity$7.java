/*
 * Checks the single ID-card dialog entry with __Check.isIdCar. A passing value goes to the field
 * update with code 3; otherwise a toast asks for a correct ID number and nothing is sent.
 */
package com.eltavel.MVP.Auxiliary;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.Interfaces.IPopEvent;

import java.util.List;

class PersonActivity$7 extends IPopEvent.ISimplePopEvent {
    final PersonActivity activity;

    PersonActivity$7(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(List contAr) {
        String identity = contAr.get(0).toString();
        if (__Check.isIdCar(identity)) {
            activity.mService_user.upUserDate(
                    3,
                    identity);
        } else {
            __Toast.showMsgS("请填写正确的身份证....");
        }
    }
}
