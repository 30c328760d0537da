/*
 * Sends the first dialog entry to the user service's field update with code 8; the activity
 * attaches this handler to the description dialog.
 */
package com.eltavel.MVP.Auxiliary;

import com.eltavel.Data.Interfaces.IPopEvent;

import java.util.List;

class PersonActivity$5 extends IPopEvent.ISimplePopEvent {
    final PersonActivity activity;

    PersonActivity$5(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(List contAr) {
        activity.mService_user.upUserDate(
                8,
                contAr.get(0).toString());
    }
}
