/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: one share / log-in platform
 * (ShareSDK.getPlatform). A platform is authorised through its own app, which is not installed
 * where this app runs here, so no platform ever holds a valid authorisation.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isAuthValid() {
        return false;
    }

    /** Drops the stored authorisation; none is ever stored here, so nothing is left to drop. */
    public void removeAccount(boolean removeCookie) {
    }

    /** What is shared: title, titleUrl, text, url, imageUrl, shareType and so on, by name. */
    public static class ShareParams {
        private final HashMap<String, Object> params;

        public ShareParams(HashMap<String, Object> params) {
            this.params = new HashMap<>(params);
        }

        public HashMap<String, Object> toMap() {
            return params;
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }
}
