/*
 * Keeps the Application and, through lifecycle callbacks registered in init, a list of live
 * activities in creation order plus the last resumed one. The getters read this static state, and
 * the running-activity queries answer from it without asking the system.
 */
package com.example.zeylibrary.utils.nor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局的 Application 上下文与当前运行中的 Activity
 */
public class __App {

    /**
     * Null until init; getResource and getString dereference it directly.
     */
    private static Application application;
    /**
     * Activities that are created and not yet destroyed, oldest first.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static Activity resumedActivity;

    /**
     * Must run first, in Application.onCreate: every getter below reads what it stores.
     */
    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added at creation, so the end of the list holds the newest live activity.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Not cleared on pause or stop, so it keeps the last resumed activity until
                // another one resumes or it is destroyed.
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing it here, and clearing resumedActivity below, keeps a destroyed activity
                // from being reported as running.
                activities.remove(activity);
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }
        });
    }

    public static Context getAppContext() {
        return application;
    }

    public static Resources getResource() {
        return application.getResources();
    }

    public static String getString(int resId) {
        return application.getString(resId);
    }

    /**
     * 当前在前台的 Activity 的完整类名，没有时为空串
     */
    public static String getRunningActivityName() {
        // The last resumed one, or else the newest created one (one that is still starting).
        Activity top = resumedActivity != null ? resumedActivity
                : (activities.isEmpty() ? null : activities.get(activities.size() - 1));
        return top == null ? "" : top.getClass().getName();
    }

    /**
     * 指定的 Activity 是否在运行（已创建且未销毁），name 为简单类名或完整类名
     */
    public static boolean isRunningActivity(String name) {
        for (Activity activity : activities) {
            // Either form matches, e.g. "MainActivity" or the full class name with its package.
            if (activity.getClass().getSimpleName().equals(name) || activity.getClass().getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
