/*
 * Checks whether a front-end key appears in the access-control list cached as JSON under the
 * "SYSTEM_TREE" preference, parsing its "content" array into SystemTreeBean items on every call.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.util.Log;

import com.jalvonia.been.SystemTreeBean;

import java.util.ArrayList;

public class SystemTreeHelper {
    /**
     * 判断本地访问控制节点key，是否包含该key
     *
     * @param mContext
     * @param key
     * @return
     */
    public static synchronized boolean isContains(Context mContext, String key) {
        try {
            String result = PreferenceHelper.getPrefString(mContext, "SYSTEM_TREE", null);
            ArrayList<SystemTreeBean> systemTreeBeanArrayList = (ArrayList<SystemTreeBean>) new JsonHelper<SystemTreeBean>(SystemTreeBean.class).getDatas(result, "content");
            if (systemTreeBeanArrayList != null) {
                for (SystemTreeBean systemTreeBean : systemTreeBeanArrayList) {
                    // Returns as soon as one bean's getFrontEndKey equals the key.
                    if (systemTreeBean.getFrontEndKey().equals(key))
                        return true;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a parse failure or a null front-end key, is logged and gives
            // false.
            Log.w("SystemTreeHelper", "Failed to read access tree", e);
        }
        return false;
    }
}
