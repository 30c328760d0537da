/*
 * Callbacks for an item that adds or removes a picked path, uploads it, retries the upload, and
 * reports success with a result string or failure.
 */
package com.eltavel.Data.Interfaces;

public interface InterfaceEvent_CNItem {
    void removePick();
    void onUpload();
    void reUpload();
    void onSuccess(String result);
    void onFail();
    void addPick(String path);

    /**
     * A separate two-method callback for success carrying an event string, or for failure.
     */
    public interface IntentfaceEvent_{
        void onSuccess(String event);
        void onFail();
    }
    /**
     * Adapter in which all interface methods are empty, so a subclass overrides only the steps it
     * uses.
     */
    class InterfaceEvent_SimpleCNItem implements InterfaceEvent_CNItem{

        @Override
        public void removePick() {

        }

        @Override
        public void onUpload() {

        }

        @Override
        public void reUpload() {

        }

        @Override
        public void onSuccess(String result) {

        }

        @Override
        public void onFail() {

        }

        @Override
        public void addPick(String path) {

        }

        /**
         * This overload is outside the interface, so it is reachable only through the adapter
         * type, and it does nothing until overridden.
         */
        public void onSuccess(String result,IntentfaceEvent_ event) {

        }
    }
}
