/*
 * Stand-in for React Native's ReactInstanceManagerBuilder (the engine is not rebuilt): collects
 * the application, packages and lifecycle state, and builds the ReactInstanceManager. No bundle
 * is loaded and there is no developer support, so those settings are taken and not kept.
 */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
    private Application mApplication;
    private LifecycleState mInitialLifecycleState = LifecycleState.BEFORE_CREATE;
    private final List<ReactPackage> mPackages = new ArrayList<>();

    ReactInstanceManagerBuilder() {
    }

    public ReactInstanceManagerBuilder setApplication(Application application) {
        mApplication = application;
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState initialLifecycleState) {
        mInitialLifecycleState = initialLifecycleState;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        mPackages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        return this;
    }

    public ReactInstanceManager build() {
        return new ReactInstanceManager(mApplication, mPackages, mInitialLifecycleState);
    }
}
