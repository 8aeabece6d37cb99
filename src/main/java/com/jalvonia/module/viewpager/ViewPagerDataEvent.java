/*
 * Defines a React Native event named "data" for one view tag. Dispatching it sends that name to
 * JavaScript with no payload.
 */
package com.jalvonia.module.viewpager;

import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class ViewPagerDataEvent extends Event<ViewPagerDataEvent> {

    protected ViewPagerDataEvent(int viewTag) {
        super(viewTag);
    }

    @Override
    public String getEventName() {
        return "data";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), null);
    }
}
