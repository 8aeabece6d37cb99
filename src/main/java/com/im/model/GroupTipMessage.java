/*
 * A group tip chat message whose summary is always one fixed label.
 */
package com.im.model;

import com.tencent.TIMMessage;

public class GroupTipMessage extends Message {

    public GroupTipMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        return "[群消息]";
    }
}
