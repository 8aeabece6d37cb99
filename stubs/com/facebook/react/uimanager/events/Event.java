/*
 * Stand-in for React Native's uimanager Event (the engine is not rebuilt): an event of one view,
 * which dispatches itself to the RCTEventEmitter.
 */
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {
    private final int mViewTag;

    protected Event(int viewTag) {
        mViewTag = viewTag;
    }

    public final int getViewTag() {
        return mViewTag;
    }

    public abstract String getEventName();

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
