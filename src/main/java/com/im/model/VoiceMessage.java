/*
 * A voice chat message whose summary is always one fixed label.
 */
package com.im.model;

import com.tencent.TIMMessage;

public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }
}
