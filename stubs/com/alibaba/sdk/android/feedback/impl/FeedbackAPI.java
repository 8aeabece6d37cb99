/*
 * Stand-in for Alibaba's feedback SDK FeedbackAPI (the feedback service is not rebuilt; no
 * network): init keeps the app key; opening the feedback page starts nothing remote and only
 * counts the request.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

public class FeedbackAPI {
    private static String appKey;
    private static int openCount;

    public static synchronized void init(Application application, String appKey, String appSecret) {
        FeedbackAPI.appKey = appKey;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized void openFeedbackActivity() {
        openCount++;
    }

    public static synchronized int getOpenCount() {
        return openCount;
    }
}
