/*
 * Stand-in for Tencent IM's TIMCallBack (the IM service is not rebuilt): the result of a call
 * that returns no value.
 */
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
