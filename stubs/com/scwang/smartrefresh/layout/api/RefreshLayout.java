/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang, not served): the layout handed to
 * refresh and load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();
}
