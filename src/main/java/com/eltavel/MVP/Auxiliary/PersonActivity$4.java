/*
 * Sends the first dialog entry to the user service's field update with code 1; the activity
 * attaches this handler to the nickname dialog.
 */
package com.eltavel.MVP.Auxiliary;

import com.eltavel.Data.Interfaces.IPopEvent;

import java.util.List;

class PersonActivity$4 extends IPopEvent.ISimplePopEvent {
    final PersonActivity activity;

    PersonActivity$4(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(List contAr) {
        activity.mService_user.upUserDate(
                1,
                contAr.get(0).toString());
    }
}
