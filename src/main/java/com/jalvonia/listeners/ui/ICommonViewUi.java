/*
 * View contract keyed by request code: trigger a request, track its loading flag, and receive data
 * or exception strings.
 */
package com.jalvonia.listeners.ui;

public interface ICommonViewUi {

    void toRequest(int requestCode);

    void isRequesting(int requestCode, boolean isLoading);

    void getRequestData(int requestCode, String data);

    void onRequestSuccessException(int requestCode,String data);

    void onRequestFailureException(int requestCode, String data);
}
