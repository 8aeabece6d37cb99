/*
 * Stand-in for Tencent IM's presentation FriendshipEvent (the IM service is not rebuilt):
 * observers would hear of friend-list changes; the stand-in service has no friend list, so after
 * init it never fires.
 */
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class FriendshipEvent extends Observable {
    private static FriendshipEvent instance;

    private FriendshipEvent() {
    }

    public static synchronized FriendshipEvent getInstance() {
        if (instance == null) {
            instance = new FriendshipEvent();
        }
        return instance;
    }

    public void init() {
    }
}
