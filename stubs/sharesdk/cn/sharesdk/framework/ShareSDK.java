/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Only the members this app calls:
 * it hands out the platforms by name between initSDK and stopSDK.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized void initSDK(Context context) {
        // Platforms are made on first use by getPlatform.
    }

    public static synchronized void stopSDK(Context context) {
        platforms.clear();
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
