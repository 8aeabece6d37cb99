/*
 * Stand-in for Tencent IM's TIMUserStatusListener (the IM service is not rebuilt): told when the
 * login is taken away.
 */
package com.tencent;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
