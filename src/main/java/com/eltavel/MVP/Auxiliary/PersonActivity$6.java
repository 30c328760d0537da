/*
 * Sends the first dialog entry to the user service's field update with code 2; the activity
 * attaches this handler to the real-name dialog.
 */
package com.eltavel.MVP.Auxiliary;

import com.eltavel.Data.Interfaces.IPopEvent;

import java.util.List;

class PersonActivity$6 extends IPopEvent.ISimplePopEvent {
    final PersonActivity activity;

    PersonActivity$6(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(List contAr) {
        activity.mService_user.upUserDate(
                2,
                contAr.get(0).toString());
    }
}
