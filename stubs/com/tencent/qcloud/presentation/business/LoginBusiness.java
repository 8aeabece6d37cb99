/*
 * Stand-in for Tencent IM's presentation LoginBusiness (the IM service is not rebuilt): logs into
 * the IM stand-in (TIMManager) and tells who is logged in.
 */
package com.tencent.qcloud.presentation.business;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

public class LoginBusiness {

    public static void loginIm(String identify, String userSig, String appId, TIMCallBack callBack) {
        TIMManager.getInstance().login(identify, userSig, callBack);
    }

    public static String user() {
        return TIMManager.getInstance().getLoginUser();
    }
}
