/*
 * Stand-in for Tencent push's XGPushConfig (the push service is not rebuilt): the device token,
 * made once from a UUID, and the report-notification-status setting.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushConfig {
    private static String token;
    private static boolean reportNotificationStatusEnable = true;

    public static synchronized String getToken(Context context) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    public static synchronized void setReportNotificationStatusEnable(Context context, boolean enable) {
        reportNotificationStatusEnable = enable;
    }

    public static synchronized boolean isReportNotificationStatusEnable(Context context) {
        return reportNotificationStatusEnable;
    }
}
