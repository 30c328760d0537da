// Small working replacement of blankj AndroidUtilCode 1.x, which no registry serves in this API: only the members this app calls.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    /** Whether the app with the given package name is installed on this device. */
    public static boolean isInstallApp(String packageName) {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
