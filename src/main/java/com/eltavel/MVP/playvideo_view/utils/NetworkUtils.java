/*
 * Classifies the active connection into the int constants below using ConnectivityManager. No
 * network or a disconnected one gives NETWORK_NONE, any non-mobile type gives NETWORK_WIFI, and
 * mobile subtypes are grouped by generation.
 */
package com.eltavel.MVP.playvideo_view.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of connection the player runs on.
 */
public class NetworkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 4;
    public static final int NETWORK_3G = 5;
    public static final int NETWORK_4G = 6;

    /**
     * @return NETWORK_NONE, NETWORK_WIFI (also wired), or the mobile generation 2G/3G/4G
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Ethernet and other non-mobile transports also count as NETWORK_WIFI.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // NR (5G) is reported as NETWORK_4G.
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_4G;
            default:
                // Every other subtype, unknown ones included, falls to NETWORK_3G.
                return NETWORK_3G;
        }
    }
}
