/*
 * Stand-in for React Native's ReactRootView (the engine is not rebuilt): a FrameLayout that shows
 * nothing from JS. Starting an application makes the manager build its context and native
 * modules, and keeps the module name.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private String mJSModuleName;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
        startReactApplication(reactInstanceManager, moduleName, null);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProperties) {
        mJSModuleName = moduleName;
        reactInstanceManager.createReactContextInBackground();
    }

    public void unmountReactApplication() {
        mJSModuleName = null;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }
}
