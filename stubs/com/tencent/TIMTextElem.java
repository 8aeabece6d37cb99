/*
 * Stand-in for Tencent IM's TIMTextElem (the IM service is not rebuilt): a text part of a message.
 */
package com.tencent;

public class TIMTextElem extends TIMElem {
    private String text = "";

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
