/*
 * Stand-in for com.dm.libraryrecycler (not served): the header a TwinklingRefreshLayout shows
 * above its content while it is pulled down and while it refreshes.
 */
package com.dm.libraryrecycler;

import android.view.View;

public interface IHeaderView {
    View getView();

    /**
     * Called as the header is pulled out or springs back: 0 when hidden, 1 at the height where a
     * release starts the refresh (more when pulled further).
     */
    void onPullingDown(float fraction);

    /** The refresh has started. */
    void startAnim();

    /** The refresh has finished. */
    void onFinish();
}
