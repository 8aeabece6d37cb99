/*
 * Turns the raw vertical offsets of an AppBarLayout into three coarse states. onStateChanged runs
 * only when the state differs from the last one seen, so repeated offsets during a scroll do not
 * repeat the callback. Subclasses implement just that one method.
 */
package com.jalvonia.listeners;

import android.support.design.widget.AppBarLayout;

/**
 * Tells when an AppBarLayout becomes fully expanded, fully collapsed or in between.
 */
public abstract class IAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts IDLE, so a first offset between the two ends reports nothing, while a first offset of
     * 0 reports EXPANDED.
     */
    private State currentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // The offset grows negative as the bar collapses. With a total scroll range of 300, an
            // offset of -300 gives COLLAPSED and -120 falls through to IDLE.
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Remembers the new state before the callback, so a callback that triggers another offset
        // change sees the updated value.
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
