/*
 * Stand-in for Tencent IM's TIMConversationType (the IM service is not rebuilt).
 */
package com.tencent;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
