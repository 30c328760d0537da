/*
 * Dismisses the activity's loading dialog on the UI thread; any exception from dismiss is printed
 * rather than propagated.
 */
package com.eltavel.MVP.Auxiliary;

class PersonActivity$9$1 implements Runnable {
    final PersonActivity$9 outer;

    PersonActivity$9$1(PersonActivity$9 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        try {
            outer.activity.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
