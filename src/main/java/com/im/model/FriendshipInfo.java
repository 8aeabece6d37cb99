/*
 * A lazily created shared instance holding a set of friend identifiers. isFriend is a plain set
 * lookup and is true only for an exact string match.
 */
package com.im.model;

import java.util.HashSet;
import java.util.Set;

/**
 * The IM friends of the logged-in user, by identifier.
 */
public class FriendshipInfo {

    private static FriendshipInfo instance;

    private final Set<String> friends = new HashSet<>();

    private FriendshipInfo() {
    }

    public synchronized static FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    public boolean isFriend(String identify) {
        return friends.contains(identify);
    }
}
