/*
 * Keeps a registry of open activities, each mapped to the class it was added under, so callers can
 * ask whether a screen of a class is open or finish them all at once. Activities have to add
 * themselves and remove themselves when they close, or the map keeps holding them.
 */
package com.jalvonia.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: Activity 栈管理
 */
public class AppManager {
    /**
     * LinkedHashMap keeps insertion order, so removeAllActivity finishes activities from oldest to
     * newest.
     */
    private static final Map<Activity, Class<?>> activities = new LinkedHashMap<>();

    public static void addActivity(Activity activity, Class<?> cls) {
        activities.put(activity, cls);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static boolean isActivityExist(Class<?> cls) {
        return activities.containsValue(cls);
    }

    /**
     * Finishes every open activity (the app closes).
     */
    public static void removeAllActivity() {
        // The keys are copied and the map cleared before anything is finished, so a removeActivity
        // call made during the loop cannot change the collection being iterated.
        List<Activity> list = new ArrayList<>(activities.keySet());
        activities.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
