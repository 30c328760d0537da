/*
 * Stand-in for the LeCloud live player SDK (com.lecloud.sdk), which no registry serves: how an
 * ActionLiveVideoView reports its state (events 207 loading, 206 buffering with "status_code",
 * 208 prepared, 202 ended, 6003 live error) and asks which rate to play.
 */
package com.lecloud.sdk.videoview;

import android.os.Bundle;

import java.util.LinkedHashMap;

public interface VideoViewListener {
    void onStateResult(int event, Bundle bundle);

    String onGetVideoRateList(LinkedHashMap<String, String> rateList);
}
