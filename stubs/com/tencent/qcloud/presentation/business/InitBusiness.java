/*
 * Stand-in for Tencent IM's presentation InitBusiness (the IM service is not rebuilt): starting
 * the SDK needs nothing here, as the stand-in service keeps everything in memory.
 */
package com.tencent.qcloud.presentation.business;

import android.content.Context;

public class InitBusiness {

    public static void start(Context context) {
    }
}
