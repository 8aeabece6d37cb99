/*
 * Stand-in for Tencent push's XGPushManager (the push service is not rebuilt). Binding an account
 * registers the device's token (XGPushConfig.getToken) under it with the push server, which the
 * backend stand-in plays (POST http://push.xg.example/device/bind, over the JVM's proxy settings),
 * and hands the token to the callback; deleting the account unbinds it there. The bound account
 * is kept until deleted. A notification click reaches the app as the activity it starts: an
 * intent carrying EXTRA_CUSTOM_CONTENT. Callbacks come on the main thread.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class XGPushManager {
    public static final String EXTRA_CUSTOM_CONTENT = "xg_custom_content";
    private static final String SERVER = "http://push.xg.example/device/";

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
        request("bind", account, token, callback, new Runnable() {
            @Override
            public void run() {
                synchronized (XGPushManager.class) {
                    XGPushManager.account = account;
                }
            }
        });
    }

    public static void delAccount(Context context, final String account, final XGIOperateCallback callback) {
        final String token = XGPushConfig.getToken(context);
        request("unbind", account == null ? "" : account, token, callback, new Runnable() {
            @Override
            public void run() {
                synchronized (XGPushManager.class) {
                    if (account != null && account.equals(XGPushManager.account)) {
                        XGPushManager.account = null;
                    }
                }
            }
        });
    }

    /**
     * Sends the account and token to the push server off the main thread; on its answer runs done
     * and calls back on the main thread.
     */
    private static void request(final String action, final String account, final String token,
                                final XGIOperateCallback callback, final Runnable done) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + action).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(("account=" + URLEncoder.encode(account, "UTF-8") + "&token=" + token).getBytes("UTF-8"));
                    out.close();
                    code = connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    code = -1;
                    error = e.toString();
                }
                final int status = code;
                final String msg = error == null ? "push server answered " + code : error;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 200) {
                            done.run();
                            callback.onSuccess(token, 0);
                        } else {
                            callback.onFail(token, status, msg);
                        }
                    }
                });
            }
        }).start();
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
