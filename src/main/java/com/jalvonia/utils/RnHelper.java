/*
 * Keeps one React Native host for the app. getRnHelper returns a single lazily created RnHelper,
 * and getReactInstanceManager builds the ReactInstanceManager on its first call and then returns
 * that same static instance. The manager is bound to SApplication.sApplication as it stands at
 * that first call.
 */
package com.jalvonia.utils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.jalvonia.SApplication;
import com.jalvonia.module.JalvoniaPackage;

import java.util.Arrays;
import java.util.List;

public class RnHelper {
    private static ReactInstanceManager reactInstanceManager;

    /**
     * volatile lets the double-checked locking in getRnHelper publish the new instance safely to
     * other threads.
     */
    private static volatile RnHelper rnHelper = null;

    //单例模式
    private RnHelper() {
    }

    public static RnHelper getRnHelper() {
        if (rnHelper == null) {
            synchronized (RnHelper.class) {
                if (rnHelper == null) {
                    rnHelper = new RnHelper();
                }
            }
        }
        return rnHelper;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = createReactInstanceManager();
        }
        return reactInstanceManager;
    }

    private static ReactInstanceManager createReactInstanceManager() {
        // This local builder has the same name as the static field; the field itself is only
        // assigned in getReactInstanceManager.
        ReactInstanceManagerBuilder reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(SApplication.sApplication)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME);
        // MainReactPackage supplies the core native modules, and JalvoniaPackage adds the app's
        // own modules on top.
        List<ReactPackage> packages = Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                new JalvoniaPackage()
        );
        for (ReactPackage aPackage : packages) {
            reactInstanceManager.addPackage(aPackage);
        }
        // With developer support off, the JavaScript is loaded from this bundle in the APK assets
        // instead of from a development server.
        reactInstanceManager.setBundleAssetName("index.android.bundle");
        reactInstanceManager.setJSMainModulePath("index.android");
        return reactInstanceManager.build();
    }
}
