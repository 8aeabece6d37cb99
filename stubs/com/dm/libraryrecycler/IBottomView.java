/*
 * Stand-in for com.dm.libraryrecycler (not served): the view a TwinklingRefreshLayout shows below
 * its content while it is pulled up and while it loads more.
 */
package com.dm.libraryrecycler;

import android.view.View;

public interface IBottomView {
    View getView();

    /**
     * Called as the view is pulled out or springs back: 0 when hidden, 1 at the height where a
     * release starts loading more.
     */
    void onPullingUp(float fraction);

    /** Loading more has started. */
    void startAnim();

    /** Loading more has finished. */
    void onFinish();
}
