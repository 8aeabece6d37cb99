/*
 * Stand-in for React Native's EventDispatcher (the engine is not rebuilt): hands each event at once
 * to the context's RCTEventEmitter (no frame batching, as no JS runs).
 */
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.ReactContext;

public class EventDispatcher {
    private final ReactContext mReactContext;

    public EventDispatcher(ReactContext reactContext) {
        mReactContext = reactContext;
    }

    public void dispatchEvent(Event event) {
        event.dispatch(mReactContext.getJSModule(RCTEventEmitter.class));
    }
}
