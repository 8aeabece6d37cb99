package com.jalvonia.utils;

import android.util.Log;

/**
 * Stands in for the Sentry error-reporting service (not reachable here): a reported error is
 * written to the log.
 */
public class SentryUtils {

    public static void sendSentryExcepiton(Throwable throwable) {
        Log.e("Sentry", String.valueOf(throwable.getMessage()), throwable);
    }
}
