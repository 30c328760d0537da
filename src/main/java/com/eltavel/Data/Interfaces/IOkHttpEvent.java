/*
 * Delivers an HTTP result string. The adapter adds an onError hook outside the interface, and both
 * methods are empty.
 */
package com.eltavel.Data.Interfaces;

public interface IOkHttpEvent {
    void onResult(String result);

    class ISimpleHttpEvent implements IOkHttpEvent{

        @Override
        public void onResult(String result) {

        }

        public void onError(){

        }
    }
}
