/*
 * Three public static String slots, null until some caller assigns them.
 */
package com.jalvonia.common;

public class IMContants {

    public static String userid = null;

    public static String appid  = null;

    public static String sig = null;
}
