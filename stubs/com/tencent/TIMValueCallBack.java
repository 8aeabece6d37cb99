/*
 * Stand-in for Tencent IM's TIMValueCallBack (the IM service is not rebuilt): the result of a call
 * that returns a value.
 */
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
