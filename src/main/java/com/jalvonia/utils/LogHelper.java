/*
 * Wraps Log.i so that info messages are only written while DEBUG is true; the overloads differ
 * only in how the tag is chosen.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.util.Log;

/**
 * Description: 打印Log帮助类    对Log做的封装
 */
public class LogHelper {
    private static final boolean DEBUG = true;

    public static void i(String msg) {
        if (DEBUG) Log.i("debug", msg);
    }

    /**
     * The tag is the class name of the context's class loader.
     */
    public static void i(Context context, String msg) {
        if (DEBUG)
            Log.i(context.getClassLoader().getClass().getName(), msg);
    }

    public static void i(String name, String msg) {
        if (DEBUG) Log.i(name, msg);
    }
}
