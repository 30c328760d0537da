/*
 * Handlers for calls that arrive from JavaScript through a bridge, each receiving the call's data
 * string and a CallBackFunction to answer with. ISimpleRegisterHandler gives empty bodies for
 * every handler and adds getEvet, which pulls the event name out of the data string and stores its
 * data part in the shared dataMap field. Code that reads dataMap should run after getEvet, because
 * getEvet is the only code shown that assigns it.
 */
package com.eltavel.Data.Interfaces;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Library.jsbridge.CallBackFunction;

import java.util.Map;

public interface IRegisterHandler {
    void onJSCall(String data, CallBackFunction function);

    void onJSCall(String data, CallBackFunction function, IRegisterHandler handler);

    void onUpLoadImageStart(String data, CallBackFunction function);

    void onCmtLoaded(String data, CallBackFunction function);

    void selectBestAnswer(String data, CallBackFunction function);

    void onAddZan(String data, CallBackFunction function);

    void onReplyCmt(String data, CallBackFunction function);

    class ISimpleRegisterHandler implements IRegisterHandler {
        /**
         * Null until getEvet parses a data string with a non-null event. Each later such call
         * replaces it, while blank input or a missing event leaves the previous value in place.
         */
        public Map dataMap;

        @Override
        public void onJSCall(String data, CallBackFunction function) {

        }

        @Override
        public void onJSCall(String data, CallBackFunction function, IRegisterHandler handler) {

        }

        /**
         * event 事件handler
         */
        public String getEvet(String data) {
            String event = "";
            if (__Check.notBlank(data)) {
                Map map = __Type2.parser2Map(data);
                event = (String) __Type2.json2T(map, "event");
                // dataMap is overwritten only when an event name was found, so a payload without
                // one keeps the stale map.
                if (event != null) {
                    dataMap = __Type2.json2T(null, map, "data");
                }
            }
            // The result is never null: blank input, or JSON whose event is null, both give "".
            return event == null ? "" : event;
        }

        /**
         * Not in the interface and empty, so it does something only when a subclass overrides it.
         */
        public void checkNetwork(String data, CallBackFunction function) {
        }


        @Override
        public void onUpLoadImageStart(String data, CallBackFunction function) {

        }

        @Override
        public void onCmtLoaded(String data, CallBackFunction function) {

        }

        @Override
        public void selectBestAnswer(String data, CallBackFunction function) {

        }

        @Override
        public void onAddZan(String data, CallBackFunction function) {

        }

        @Override
        public void onReplyCmt(String data, CallBackFunction function) {

        }
    }
}
