/*
 * Thin wrapper over AndPermission that requests one or several runtime permissions, uses
 * DefaultRationale as the rationale handler, and forwards the outcome to an IPermissionListener.
 * The two overloads differ only in taking a single permission or an array.
 */
package com.jalvonia.utils;

import android.content.Context;

import com.jalvonia.listeners.IPermissionListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class AndPermissionHelper {

    /**
     * requestCode is never given to AndPermission. It is only echoed to the listener, so a caller
     * can tell which request answered.
     */
    public static void setAndPermission(Context context, String permission, final int requestCode, final IPermissionListener permissionListener) {
        AndPermission.with(context)
                .permission(permission)
                .rationale(new DefaultRationale())
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Passes on the list of permissions the library reports as granted.
                        permissionListener.onPermissionGranted(requestCode, permissions);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Denial carries the refused permissions with the same requestCode.
                        permissionListener.onPermissionDenied(requestCode, permissions);
                    }
                })
                .start();
    }

    public static void setAndPermission(Context context, String[] permission, final int requestCode, final IPermissionListener permissionListener) {
        AndPermission.with(context)
                .permission(permission)
                .rationale(new DefaultRationale())
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        permissionListener.onPermissionGranted(requestCode, permissions);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        permissionListener.onPermissionDenied(requestCode, permissions);
                    }
                })
                .start();
    }

}
