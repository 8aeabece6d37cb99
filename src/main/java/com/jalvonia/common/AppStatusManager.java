package com.jalvonia.common;

/**
 * Holds the app's status (see AppStatusConstant). It starts as STATUS_FORCE_KILLED, so a screen
 * restored after the process was killed restarts the app; the splash screen sets STATUS_NORMAL.
 */
public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
