/*
 * A file chat message; its summary is always one fixed label.
 */
package com.im.model;

import com.tencent.TIMMessage;

public class FileMessage extends Message {

    public FileMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        return "[文件]";
    }
}
