package com.eltavel.xcp.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps the open activities in the order they were created, so one screen can close others by
 * class. Activities that have finished or been destroyed are dropped whenever the list is used.
 */
public class FinishActivityManager {
    private static final FinishActivityManager sManager = new FinishActivityManager();
    private final LinkedList<Activity> mActivities = new LinkedList<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        return sManager;
    }

    public synchronized void addActivity(Activity activity) {
        prune();
        mActivities.add(activity);
    }

    /**
     * The activity added last that is still open, or null.
     */
    public synchronized Activity currentActivity() {
        prune();
        return mActivities.isEmpty() ? null : mActivities.getLast();
    }

    /**
     * Finishes every open activity of the given class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        prune();
        Iterator<Activity> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass() == cls) {
                it.remove();
                activity.finish();
            }
        }
    }

    private void prune() {
        Iterator<Activity> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
