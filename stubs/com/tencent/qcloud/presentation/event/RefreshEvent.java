/*
 * Stand-in for Tencent IM's presentation RefreshEvent (the IM service is not rebuilt): observers
 * would hear when conversations are synced from the server; the in-memory stand-in has nothing to
 * sync, so it never fires.
 */
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class RefreshEvent extends Observable {
    private static RefreshEvent instance;

    private RefreshEvent() {
    }

    public static synchronized RefreshEvent getInstance() {
        if (instance == null) {
            instance = new RefreshEvent();
        }
        return instance;
    }
}
