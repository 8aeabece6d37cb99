/*
 * Stand-in for React Native's DeviceEventManagerModule (the engine is not rebuilt): holds the JS
 * module native code emits device events through. Its calls are recorded by the ReactContext
 * that hands it out (ReactContext.getJSCalls).
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
