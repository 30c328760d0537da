/*
 * Show and dismiss callbacks for a dialog, plus an adapter in which both methods do nothing.
 */
package com.eltavel.Data.Interfaces;

public interface IPopDialogEvent {
    void showDialog();
    void dismissDialog();
    class ISimplePopDialogEvenet implements IPopDialogEvent{

        @Override
        public void showDialog() {

        }

        @Override
        public void dismissDialog() {

        }
    }
}
