/*
 * Stand-in for com.dm.libraryrecycler's RefreshListenerAdapter (not served): the listener a
 * TwinklingRefreshLayout calls when a refresh or a load-more starts.
 */
package com.dm.libraryrecycler;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
