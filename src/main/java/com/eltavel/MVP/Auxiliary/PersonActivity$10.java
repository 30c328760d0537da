/*
 * Reads the three password dialog inputs in order (old, new, repeated new) and passes them to the
 * user service's password update with a null callback.
 */
package com.eltavel.MVP.Auxiliary;

import com.eltavel.Data.Interfaces.IPopEvent;

import java.util.List;

class PersonActivity$10 extends IPopEvent.ISimplePopEvent {
    final PersonActivity activity;

    PersonActivity$10(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(List contAr) {
        // The indexes follow the hint order set where the password dialog is opened, so reordering
        // those hints changes which value lands in which parameter.
        String password = contAr.get(0).toString();
        String newpassword = contAr.get(1).toString();
        String newpassword2 = contAr.get(2).toString();
        activity.mService_user.upUserPassword
                (password, newpassword,
                        newpassword2, null);
    }
}
