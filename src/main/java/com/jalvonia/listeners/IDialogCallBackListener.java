/*
 * Confirm and cancel callbacks, each of which is handed a Dialog instance.
 */
package com.jalvonia.listeners;

import android.app.Dialog;

public interface IDialogCallBackListener {
    void onConfirm(Dialog dialog);
    void onCancel(Dialog dialog);
}
