/*
 * Stand-in for Tencent IM's TIMConversation (the IM service is not rebuilt): the messages with one
 * peer, kept in memory. A sent message stays here (no server carries it on); messages delivered
 * through TIMManager.deliver come in unread until setReadMessage. Results come on the main thread.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        if (user.equals("")) {
            TIMManager.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        synchronized (this) {
            msg.placeIn(this, user, true);
            messages.add(msg);
        }
        TIMManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(msg);
            }
        });
    }

    /**
     * Up to count messages older than lastMsg (the newest when lastMsg is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * The last count messages, newest first.
     */
    public synchronized List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            result.add(messages.get(i));
        }
        return result;
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    public synchronized void setReadMessage() {
        unread = 0;
    }

    synchronized void receive(TIMMessage msg) {
        msg.placeIn(this, peer, false);
        messages.add(msg);
        unread++;
    }
}
