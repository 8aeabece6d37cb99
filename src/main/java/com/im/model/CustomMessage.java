/*
 * A custom-element chat message whose summary is always one fixed label.
 */
package com.im.model;

import com.tencent.TIMMessage;

public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        return "[自定义消息]";
    }
}
