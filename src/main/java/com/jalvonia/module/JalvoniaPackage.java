/*
 * Gives React Native the app's native pieces: three native modules that JS can call and two view
 * managers behind its native components. Each call builds new instances bound to the given
 * context.
 */
package com.jalvonia.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.jalvonia.module.refresh.SwipeRefreshViewManager;
import com.jalvonia.module.viewpager.YZRNSliderViewManager;

import java.util.Arrays;
import java.util.List;

/**
 * The app's own native modules and view managers for React Native.
 */
public class JalvoniaPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list, so a new module is added by listing it here.
        return Arrays.<NativeModule>asList(
                new YZNativeModule(reactContext),
                new ApiModule(reactContext),
                new ToastCallbackModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new YZRNSliderViewManager(),
                new SwipeRefreshViewManager()
        );
    }
}
