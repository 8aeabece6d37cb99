/*
 * A React Native UI event with no payload, sent to the view whose tag it carries.
 */
package com.jalvonia.module.refresh;

import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Pull-to-refresh of SwipeRefreshViewManager2's layout; JS receives it as onRefresh.
 */
public class PtrRefreshEvent extends Event<PtrRefreshEvent> {

    public PtrRefreshEvent(int viewTag) {
        super(viewTag);
    }

    @Override
    public String getEventName() {
        return "topRefresh";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // The null payload means the JS handler receives no event data.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), null);
    }
}
