/*
 * Stand-in for Tencent IM's TIMElemType (the IM service is not rebuilt): the kinds of message
 * element.
 */
package com.tencent;

public enum TIMElemType {
    Invalid,
    Text,
    Face,
    Image,
    Sound,
    Video,
    File,
    GroupTips,
    Custom
}
