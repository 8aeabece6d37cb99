/*
 * Tracks the signed-in state through the "login_message" preference and tears it down on logout.
 * isLogin and getResult both read that preference, so anything exitLogin clears shows up in them
 * at once. exitLogin first wipes the stored login, IM and user-info strings and the shared
 * IMContants values, and posts a "logout" PostResult on the default EventBus. Only then does it
 * start the asynchronous IM logout and push-account removal, whose failures are just logged.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.util.Log;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.been.LoginMsg;
import com.jalvonia.common.IMContants;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import org.greenrobot.eventbus.EventBus;

public class LoginMsgHelper {
    public static synchronized boolean isLogin(Context mContext) {
        String result = PreferenceHelper.getPrefString(mContext, "login_message", null);
        // Returns true only when StringHelper.isEmpty rejects the stored string, which exitLogin
        // sets to empty.
        return StringHelper.isEmpty(result) ? false : true;
    }

    public static LoginMsg getResult(Context mContext) {
        String result = PreferenceHelper.getPrefString(mContext, "login_message", null);
        LoginMsg loginMsg = null;
        if (!StringHelper.isEmpty(result)) {
            try {
                // Parses the "content" field into a LoginMsg; any exception leaves the result
                // null, the same as having no stored login.
                loginMsg = new JsonHelper<LoginMsg>(LoginMsg.class).getData(result, "content");
            } catch (Exception e) {
            }
        }
        return loginMsg;
    }

    /**
     * 退出登录
     */
    public static void exitLogin(Context mContext) {
        PreferenceHelper.setPrefString(mContext, "login_message", "");
        PreferenceHelper.setPrefString(mContext, "im_login_msg", "");
        PreferenceHelper.setPrefString(mContext, "USER_INFO", "");
        EventBus.getDefault().post(new PostResult("logout"));
        IMContants.sig = "";
        IMContants.appid = "";
        IMContants.userid = "";
        //im退出登录
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(LoginMsgHelper.class.getSimpleName(), "logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {

            }
        });
        // "login_account" is not cleared above, so the push account to remove can still be read
        // here.
        XGPushManager.delAccount(mContext, PreferenceHelper.getPrefString(mContext, "login_account", ""), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {

            }

            @Override
            public void onFail(Object o, int i, String s) {
                Log.d(LoginMsgHelper.class.getSimpleName(), "logout failed. code: " + i + " errmsg: " + s);
            }
        });
    }

    /**
     * 重新登录
     *
     * @param context
     */
    public static void reLogin(Context context) {
        exitLogin(context);
        if (!SystemHelper.isAppRunningForeground(context)) {
        }

    }
}
