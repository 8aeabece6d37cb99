package com.jalvonia.EventBean;

/**
 * Posted with a follow change: the id followed or unfollowed and whether it is now followed.
 */
public class FollowEventBean {

    private String id;
    private boolean isAttention;

    public FollowEventBean(String id, boolean isAttention) {
        this.id = id;
        this.isAttention = isAttention;
    }

    public String getId() {
        return id;
    }

    public boolean isAttention() {
        return isAttention;
    }
}
