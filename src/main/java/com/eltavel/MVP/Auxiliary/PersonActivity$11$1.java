/*
 * Passes the entries picked in the address wheel straight to the user service's city update,
 * reaching the activity through the enclosing area callback.
 */
package com.eltavel.MVP.Auxiliary;

import com.eltavel.Data.Interfaces.IPopEvent;

import java.util.List;

class PersonActivity$11$1 extends IPopEvent.ISimplePopEvent {
    final PersonActivity$11 outer;

    PersonActivity$11$1(PersonActivity$11 outer) {
        this.outer = outer;
    }

    @Override
    public void onSubmit(List contAr) {
        outer.activity.mService_user.upUserCityInfo(contAr);
    }
}
