/*
 * Stand-in for the LeCloud player skin (com.lecloud.skin), which no registry serves: what the
 * skin's controls ask of the view that hosts them.
 */
package com.lecloud.skin.ui;

import android.os.Bundle;

public interface LetvLiveUIListener {
    int onSwitchPanoDisplayMode(int displayMode);

    int onSwitchPanoControllMode(int controllMode);

    void setRequestedOrientation(int requestedOrientation);

    void onStartSeek();

    void onEndSeek();

    void onProgressChanged(int progress);

    void onUIEvent(int type, Bundle bundle);

    void stopPlay();

    void resetPlay();

    void onSetDefination(int position);

    void onSeekTo(float sec);

    void onClickPlay();
}
