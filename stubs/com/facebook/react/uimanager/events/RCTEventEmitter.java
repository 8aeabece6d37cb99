/*
 * Stand-in for React Native's RCTEventEmitter (the engine is not rebuilt): the JS module view
 * events go to. Its calls are recorded by the ReactContext that hands it out.
 */
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
