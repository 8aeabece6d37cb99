/*
 * Stand-in for Tencent IM's TIMElem (the IM service is not rebuilt): one part of a message.
 */
package com.tencent;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
