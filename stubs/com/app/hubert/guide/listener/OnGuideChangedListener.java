/*
 * Stand-in for com.app.hubert.guide's OnGuideChangedListener (not served): told when a guide
 * overlay has been shown and when it has been removed.
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
