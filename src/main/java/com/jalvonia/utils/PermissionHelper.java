/*
 * Shows a dialog listing the permissions that stay denied and offers to open the settings screen
 * through AndPermission's SettingService. The optional listener from the second constructor is
 * told of the user's choice; with the one-argument constructor it stays null and only the setting
 * service is driven.
 */
package com.jalvonia.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.jalvonia.R;
import com.jalvonia.listeners.IDialogCallBackListener;
import com.jalvonia.ui.dialog.DialogAlert;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * Description: 权限检测帮助类
 */

public class PermissionHelper {
    private final Context mContext;

    public PermissionHelper(Context context) {
        mContext = context;
    }

    IDialogCallBackListener iDialogCallBackListener;

    public PermissionHelper(Context context, IDialogCallBackListener iDialog) {
        mContext = context;
        iDialogCallBackListener = iDialog;
    }

    //弹出提示框
    public void showSetting(List<String> permissions) {
        // Turns the permission strings into readable names, which are joined one per line into the
        // message resource.
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        final SettingService settingService = AndPermission.permissionSetting(mContext);

        new DialogAlert(mContext).Title(message).LEFT("取消").RIGHT("去设置").CallBack(new IDialogCallBackListener() {
            @Override
            public void onCancel(Dialog dialog) {
                // Cancel informs the setting service first, then the caller's listener, and then
                // closes the dialog.
                settingService.cancel();
                if (iDialogCallBackListener != null)
                    iDialogCallBackListener.onCancel(dialog);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // Confirm closes the dialog and notifies the listener before execute hands off to
                // the settings screen.
                dialog.dismiss();
                if (iDialogCallBackListener != null)
                    iDialogCallBackListener.onConfirm(dialog);
                settingService.execute();
            }
        }).show();

    }
}
