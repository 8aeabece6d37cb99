/*
 * Stand-in for Tencent push's XGIOperateCallback (the push service is not rebuilt): the result of
 * a push call; on success data is the device token.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
