/*
 * Request lifecycle callbacks for success, error, cancellation and loading state, each carrying a
 * tag and a request code.
 */
package com.jalvonia.listeners;

public interface IRequestListener {
    void onSuccess(int tag, String response, int requestCode);

    void onError(int tag, int respCode, String errorMsg, int requestCode);

    void onCancel(int tag, String errorMsg, int requestCode);

    void isRequesting(int tag, boolean isRequesting, int requestCode);
}
