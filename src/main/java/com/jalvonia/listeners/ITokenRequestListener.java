/*
 * Success and failure callbacks, each given only an integer request code.
 */
package com.jalvonia.listeners;

public interface ITokenRequestListener {
    void onSuccess(int requestCode);
    void onFail(int requestCode);
}
