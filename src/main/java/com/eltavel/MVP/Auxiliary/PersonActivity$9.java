/*
 * Connects the phone popup's validation step to the activity's shared loading dialog. Show is
 * called directly, while dismiss is posted to the UI thread through PersonActivity$9$1.
 */
package com.eltavel.MVP.Auxiliary;

import com.eltavel.Data.Interfaces.IPopDialogEvent;

class PersonActivity$9 extends IPopDialogEvent.ISimplePopDialogEvenet {
    final PersonActivity activity;

    PersonActivity$9(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showDialog() {
        activity.dialog.show(activity);
    }

    @Override
    public void dismissDialog() {
        activity.runOnUiThread(new PersonActivity$9$1(this));
    }
}
