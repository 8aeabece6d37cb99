/*
 * Stand-in for Tencent IM's presentation GroupEvent (the IM service is not rebuilt): observers
 * would hear of group changes; the stand-in service has no groups, so after init it never fires.
 */
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class GroupEvent extends Observable {
    private static GroupEvent instance;

    private GroupEvent() {
    }

    public static synchronized GroupEvent getInstance() {
        if (instance == null) {
            instance = new GroupEvent();
        }
        return instance;
    }

    public void init() {
    }
}
