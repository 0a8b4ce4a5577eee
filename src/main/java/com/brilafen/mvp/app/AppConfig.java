/*
 * Keeps a static list of open activities so that exitApp can finish them together; BaseActivity
 * adds itself in onCreate and removes itself in onDestroy.
 */
package com.brilafen.mvp.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * App级配置：记录打开的Activity，用于退出应用
 */
public class AppConfig {
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public static void exitApp() {
        // The loop walks a copy, so removals from the list, such as those from onDestroy, cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
        sActivities.clear();
    }
}
