/*
 * A video chat message whose summary is always one fixed label.
 */
package com.im.model;

import com.tencent.TIMMessage;

public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        return "[视频]";
    }
}
