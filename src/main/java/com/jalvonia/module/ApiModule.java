/*
 * React Native module registered under the name JalvoniaApi that can push two base API URLs to
 * JavaScript as a device event. getApi builds a map with the keys opApi and baseApi and hands it
 * to sendEvent, which emits it under the name apiSend through the RCTDeviceEventEmitter. getApi
 * has no @ReactMethod annotation, so JavaScript cannot call it directly; only Java code can fire
 * the event.
 */
package com.jalvonia.module;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ApiModule extends ReactContextBaseJavaModule {


    public ApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "JalvoniaApi";
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    public void getApi() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("opApi", "http://api.portal.example/collect/");
        writableMap.putString("baseApi", "http://api.portal.example/");
        sendEvent(getReactApplicationContext(), "apiSend", writableMap);
    }
}
