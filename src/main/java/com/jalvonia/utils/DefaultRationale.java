/*
 * Shows a dialog that lists the requested permissions by readable name when the permission library
 * asks for a rationale. The positive button resumes the request through the executor and the
 * negative cancels it. Because the dialog is not cancelable, the user has to choose one of the two
 * buttons to close it.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Tells the user why the permissions are asked again after a refusal; goes on or stops as chosen.
 */
public class DefaultRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // transformText turns the raw permission strings into readable names for the dialog text.
        List<String> names = Permission.transformText(context, permissions);
        new MaterialDialog.Builder(context)
                .content("需要以下权限才能继续：\n" + TextUtils.join("\n", names))
                .cancelable(false)
                .positiveText("继续")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // execute continues the pending permission request.
                        executor.execute();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        executor.cancel();
                    }
                })
                .show();
    }
}
