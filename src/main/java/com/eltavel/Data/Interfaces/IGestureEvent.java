/*
 * Callbacks for gesture input: one raw event object plus one callback for each of four directions.
 */
package com.eltavel.Data.Interfaces;

public interface IGestureEvent {
    void onEvent(Object e);

    void onLeft();

    void onRight();

    void onTop();

    void onBottom();

    /**
     * Adapter in which every method does nothing, so a listener overrides only the directions it
     * handles.
     */
    class  ISimpleGestureListener implements IGestureEvent{

        @Override
        public void onEvent(Object e) {

        }

        @Override
        public void onLeft() {

        }

        @Override
        public void onRight() {

        }

        @Override
        public void onTop() {

        }

        @Override
        public void onBottom() {

        }

    }
}
