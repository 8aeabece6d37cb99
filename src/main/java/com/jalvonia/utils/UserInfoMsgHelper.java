/*
 * Loads the saved user profile from the USER_INFO preference and parses it into a MyInfoBean,
 * returning null when nothing is stored or parsing throws.
 */
package com.jalvonia.utils;

import android.content.Context;

import com.jalvonia.been.MyInfoBean;

public class UserInfoMsgHelper {
    /**
     * 获取用户信息
     * @param mContext
     * @return
     */
    public static MyInfoBean getResult(Context mContext){
        MyInfoBean result = null;
        String json = PreferenceHelper.getPrefString(mContext,"USER_INFO",null);
        // A missing or empty preference skips parsing and returns null.
        if (!StringHelper.isEmpty(json)){
            try {
                result =(MyInfoBean) new JsonHelper<MyInfoBean>(MyInfoBean.class).getData(json,null);
            }catch (Exception e){
                // A parse failure is treated like a missing profile rather than passed on to the
                // caller.
                result = null;
            }
        }
        return result;
    }
}
