package com.im.model;

import com.tencent.TIMMessage;

/**
 * A chat message as the conversation screens show it.
 */
public abstract class Message {

    protected TIMMessage message;

    public Message(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * The message's text in a conversation list or a notification.
     */
    public abstract String getSummary();
}
