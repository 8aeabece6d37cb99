/*
 * Stand-in for Tencent IM's TIMManager (the IM service is not rebuilt; no network). A login
 * succeeds for the identity given and is remembered until logout; conversations are kept in
 * memory per login user and peer. There is no server: deliver stands in for a message pushed by a
 * peer, and forceOffline for the server taking the login away. Callbacks come on the main thread.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager instance = new TIMManager();

    private String loginUser = "";
    private TIMUserStatusListener userStatusListener;
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void login(final String identifier, String userSig, final TIMCallBack callback) {
        if (identifier == null || identifier.equals("") || userSig == null || userSig.equals("")) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
                }
            });
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        synchronized (this) {
            loginUser = "";
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * The identifier of the logged-in user, or "" when none.
     */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = loginUser + "\n" + type + "\n" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /**
     * The logged-in user's conversations that hold messages.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, TIMConversation> entry : conversations.entrySet()) {
            if (entry.getKey().startsWith(loginUser + "\n") && !entry.getValue().getLastMsgs(1).isEmpty()) {
                list.add(entry.getValue());
            }
        }
        return list;
    }

    /**
     * Stands in for the server pushing a one-to-one message from peer to the logged-in user: it
     * lands unread in that conversation and the message listeners hear of it.
     */
    public void deliver(String peer, TIMMessage msg) {
        getConversation(TIMConversationType.C2C, peer).receive(msg);
        final List<TIMMessage> msgs = Collections.singletonList(msg);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : messageListeners) {
                    listener.onNewMessages(msgs);
                }
            }
        });
    }

    /**
     * Stands in for the server taking the login away (the account signed in elsewhere).
     */
    public void forceOffline() {
        synchronized (this) {
            loginUser = "";
        }
        final TIMUserStatusListener listener = userStatusListener;
        if (listener != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onForceOffline();
                }
            });
        }
    }
}
