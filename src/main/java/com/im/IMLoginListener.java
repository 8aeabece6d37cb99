/*
 * Receives the IMLogin result, echoing back the caller's eventTag.
 */
package com.im;

public interface IMLoginListener {
    void onError(int eventTag, String errorMsg);
    void onSuccess(int eventTag);
}
