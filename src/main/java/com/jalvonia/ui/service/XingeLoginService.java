/*
 * Started service that binds the account saved under "login_account" to XG push, then stops itself
 * once the push library reports success or failure. The static start and finish helpers wrap
 * startService and stopService for this class.
 */
package com.jalvonia.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalvonia.utils.PreferenceHelper;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * 类描述：信鸽重新登陆同步账号
 */

public class XingeLoginService extends Service {
    public final static void start(Context context) {
        context.startService(new Intent(context, XingeLoginService.class));
    }

    public final static void finish(Context context) {
        context.stopService(new Intent(context, XingeLoginService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        login();
    }

    public void login() {
        // A missing preference gives an empty string, and trim removes surrounding spaces before
        // binding.
        final String account_id = PreferenceHelper.getPrefString(this, "login_account", "").trim();
        XGPushManager.bindAccount(getApplicationContext(), account_id, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                System.out.println("信鸽登录成功");
                // Both outcomes stop the service through the same static helper, so it does not
                // linger after one bind attempt.
                XingeLoginService.finish(XingeLoginService.this);
            }

            @Override
            public void onFail(Object o, int i, String s) {
                XingeLoginService.finish(XingeLoginService.this);
            }
        });
    }
}
