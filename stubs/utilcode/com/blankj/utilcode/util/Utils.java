// Small working replacement of blankj AndroidUtilCode 1.x, which no registry serves in this API: only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Gives the util classes the application context. The app never calls an init method, so the
 * running Application is taken from the framework's ActivityThread.
 */
final class Utils {
    private Utils() {
    }

    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
