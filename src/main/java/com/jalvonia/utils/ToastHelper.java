/*
 * Shows a short Toast with the given text, creating a new Toast on every call.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Description: 自定义提示框类
 */
public class ToastHelper {
  private static Toast mToast;

  public static void showToast(final Context context, final String text) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }
}
