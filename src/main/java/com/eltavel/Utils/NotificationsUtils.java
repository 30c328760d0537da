/*
 * One static check that asks NotificationManagerCompat on each call, with nothing cached.
 */
package com.eltavel.Utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 系统设置里本应用的通知是否开启
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
