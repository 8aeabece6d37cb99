/*
 * Paired outcome callbacks for a permission request, each carrying the request code and a list of
 * permission names.
 */
package com.jalvonia.listeners;

import java.util.List;

public interface IPermissionListener {
    //授权成功
    void onPermissionGranted(int pmsCode, List<String> permissions);

    //授权失败
    void onPermissionDenied(int pmsCode, List<String> deniedPermissions);
}
