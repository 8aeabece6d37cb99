/*
 * Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang, not served): the header a
 * SmartRefreshLayout shows while it is pulled down and while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** 0 when hidden, 1 at the distance where a release refreshes (more when pulled further). */
    void onPulling(float percent);

    /** The refresh has started. */
    void onStart();

    /** The refresh has finished. */
    void onFinish();
}
