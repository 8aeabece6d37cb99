/*
 * Runs the React Native app registered as jalvonia as this activity's whole content, on the
 * instance manager that the base class sets up.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.react.ReactRootView;

/**
 * A screen whose whole content is the app's React Native view.
 */
public abstract class BaseRnActivity extends BaseFragmentRnActivity {
    protected ReactRootView mReactRootView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super runs first, so mReactInstanceManager is set before it is used here.
        super.onCreate(savedInstanceState);
        mReactRootView = new ReactRootView(this);
        mReactRootView.startReactApplication(mReactInstanceManager, "jalvonia", null);
        setContentView(mReactRootView);
    }

    @Override
    protected int getContentViewLayoutID() {
        // No layout resource is used; the content is the ReactRootView set in onCreate.
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Unmounted before super.onDestroy reports the host destroyed to the manager.
        mReactRootView.unmountReactApplication();
        super.onDestroy();
    }
}
