/*
 * Success callback. The adapter adds an onFail hook outside the interface, and both are empty.
 */
package com.eltavel.Data.Interfaces;

public interface IUserEvent {
    void onSucces();

    class ISimpleUserEvent implements IUserEvent{

        @Override
        public void onSucces() {

        }


        public void onFail(){

        }
    }
}
