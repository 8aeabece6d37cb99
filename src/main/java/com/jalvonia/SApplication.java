package com.jalvonia;

import android.app.Application;

/**
 * The application: kept in {@link #sApplication} for the code that needs a context or resources
 * outside a screen.
 */
public class SApplication extends Application {
    public static SApplication sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }
}
