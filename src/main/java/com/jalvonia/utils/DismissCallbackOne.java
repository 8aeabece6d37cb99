/*
 * A MaterialDialog button callback whose only action is to dismiss the dialog that invoked it.
 */
package com.jalvonia.utils;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DismissCallbackOne implements MaterialDialog.SingleButtonCallback {


    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
