/*
 * Callback that receives an AppBarLayout together with a state value from
 * IAppBarStateChangeListener.
 */
package com.jalvonia.listeners;

import android.support.design.widget.AppBarLayout;

public interface IAppStateChanged {
    void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state);
}
