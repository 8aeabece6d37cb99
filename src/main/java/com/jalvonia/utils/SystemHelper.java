/*
 * Static helpers over Android system services: a foreground check, keyboard hiding, a device id
 * and the model name. getAndroidID keeps the id in preferences under "android_id", so after the
 * first non-empty read the stored value is returned without asking the system again.
 */
package com.jalvonia.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Description: 系统帮助类
 */

public class SystemHelper {
    /**
     * 判断程序是否在前台运行
     *
     * @param context 当前上下文
     * @return 如果是返回true
     */
    public static boolean isAppRunningForeground(Context context) {
        boolean result = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        // A null process list counts as not being in the foreground.
        if (runningAppProcessInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                // Only a process named exactly like the package counts, and it must report
                // IMPORTANCE_FOREGROUND; any lower importance gives false.
                if (processInfo.processName.equals(context.getPackageName())
                        && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    //隐藏键盘
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    public static String getAndroidID(Context context) {
        String id = PreferenceHelper.getPrefString(context, "android_id", "");
        // The system value is only read and stored when no non-empty id is cached yet.
        if (StringHelper.isEmpty(id)) {
            id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            PreferenceHelper.setPrefString(context, "android_id", id);
        }
        return id;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
