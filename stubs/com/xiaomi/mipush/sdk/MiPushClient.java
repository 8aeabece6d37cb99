/*
 * Stand-in for Xiaomi push's MiPushClient (the push service is not rebuilt): it shows no
 * notifications here, so there are none of its own to clear.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void clearNotification(Context context) {
    }
}
