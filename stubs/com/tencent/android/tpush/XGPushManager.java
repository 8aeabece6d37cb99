/*
 * Stand-in for Tencent push's XGPushManager (the push service is not rebuilt; no network).
 * Binding an account registers the device and hands its token (XGPushConfig.getToken) to the
 * callback; the bound account is kept until deleted. A notification click reaches the app as the
 * activity it starts: an intent carrying EXTRA_CUSTOM_CONTENT. Callbacks come on the main thread.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    public static final String EXTRA_CUSTOM_CONTENT = "xg_custom_content";

    private static String account;

    public static void bindAccount(Context context, final String account, final XGIOperateCallback callback) {
        final String token = XGPushConfig.getToken(context);
        if (account == null || account.equals("")) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(token, 2, "account is empty");
                }
            });
            return;
        }
        synchronized (XGPushManager.class) {
            XGPushManager.account = account;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }

    public static void delAccount(Context context, String account, final XGIOperateCallback callback) {
        final String token = XGPushConfig.getToken(context);
        synchronized (XGPushManager.class) {
            if (account != null && account.equals(XGPushManager.account)) {
                XGPushManager.account = null;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }

    /**
     * The account bound to this device, or null.
     */
    public static synchronized String getBoundAccount() {
        return account;
    }

    /**
     * The notification click that started this activity, or null when it was not started by one.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_CUSTOM_CONTENT)) {
            return null;
        }
        return new XGPushClickedResult(intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
