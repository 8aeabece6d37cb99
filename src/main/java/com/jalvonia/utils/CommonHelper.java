/*
 * Static helpers for screens: starting activities with optional extras and closing the caller,
 * returning results, copying objects through serialization, converting dp and dimension resources,
 * and reading the version name, status bar height, screen size and phone number format. The
 * shorter goActivity overloads all pass into the four-argument form, supplying a null bundle or
 * false where they take none.
 */
package com.jalvonia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Description: 通用帮助类(页面跳转、屏幕尺寸等)
 */
public class CommonHelper {

    public static void goActivity(Context context, Class<?> cls) {
        goActivity(context, cls, null, false);
    }

    public static void goActivity(Context context, Class<?> cls, Bundle bundle) {
        goActivity(context, cls, bundle, false);
    }

    public static void goActivity(Context context, Class<?> cls, boolean isFinish) {
        goActivity(context, cls, null, isFinish);
    }

    /**
     * Starts cls with the bundle as extras; isFinish closes the calling activity.
     */
    public static void goActivity(Context context, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK; such a context is also never finished below.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Here context must be an Activity, since it is cast directly; the answer comes back to that
     * activity's onActivityResult under requestCode.
     */
    public static void goActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Hands the bundle back to the caller under resultCode and closes this activity.
     */
    public static void goResult(Context context, Bundle bundle, int resultCode) {
        // The result is set before finish so the calling activity receives it; as with
        // goActivityForResult, context must be an Activity.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).setResult(resultCode, intent);
        ((Activity) context).finish();
    }

    /**
     * Copies a serializable object, with everything it holds, through serialization.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T src) throws IOException, ClassNotFoundException {
        // Every object reachable from src must be Serializable, or writeObject throws
        // NotSerializableException; the returned object is rebuilt from the written bytes.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
        T copy = (T) in.readObject();
        in.close();
        return copy;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 1.5 gives
        // 15.5 and so 15, while 3dp at 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColorToString(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * A dimension resource in pixels.
     */
    public static int getDimension2(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * A dimension resource in sp, as TextView.setTextSize(float) takes it.
     */
    public static float getDimensionSize(Context context, int dimenId) {
        // getDimension returns pixels; dividing by scaledDensity removes both screen density and
        // the user's font scale, e.g. 24px at scaledDensity 2 gives 12.
        return context.getResources().getDimension(dimenId) / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static String getLocalVersionName(Context context) {
        try {
            // Looks up this app's own package; if the lookup fails, an empty string is returned
            // instead of a version.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        // The height comes from the platform's own dimen resource; 0 is returned when the platform
        // defines no such resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 大陆手机号码: 11位, 1开头, 第二位3-9
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // matches must cover the whole string, so spaces or a country prefix fail; an 11-digit
        // number starting 13 passes, one starting 12 fails on its second digit.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static int screenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int screenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
