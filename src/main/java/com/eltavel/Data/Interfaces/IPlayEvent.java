/*
 * Receives player, live and video-info events, each as an int code together with a Bundle of
 * extras.
 */
package com.eltavel.Data.Interfaces;

import android.os.Bundle;

public interface IPlayEvent {

    void handlePlayerEvent(int event, Bundle bundle);

    void handleLiveEvent(int event, Bundle bundle);

    void handleVideoInfoEvent(int event, Bundle bundle);

    /**
     * Every method body is empty, so a subclass overrides only the event kinds it cares about.
     */
    class ISimplePlayEvent implements IPlayEvent {

        @Override
        public void handlePlayerEvent(int event, Bundle bundle) {

        }

        @Override
        public void handleLiveEvent(int event, Bundle bundle) {

        }

        @Override
        public void handleVideoInfoEvent(int event, Bundle bundle) {

        }
    }
}
