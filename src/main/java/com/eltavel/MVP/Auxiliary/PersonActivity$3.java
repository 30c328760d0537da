/*
 * Sends the first dialog entry to the user service's field update with code 0; the activity
 * attaches this handler to the email dialog.
 */
package com.eltavel.MVP.Auxiliary;

import com.eltavel.Data.Interfaces.IPopEvent;

import java.util.List;

class PersonActivity$3 extends IPopEvent.ISimplePopEvent {
    final PersonActivity activity;

    PersonActivity$3(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(List contAr) {
        activity.mService_user.upUserDate(
                0,
                contAr.get(0).toString());
    }
}
