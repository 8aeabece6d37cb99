/*
 * Stand-in for Tencent IM's TIMFaceElem (the IM service is not rebuilt): an emoticon part of a
 * message, by its index in the app's emoticon list.
 */
package com.tencent;

public class TIMFaceElem extends TIMElem {
    private int index;

    @Override
    public TIMElemType getType() {
        return TIMElemType.Face;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
