/*
 * List-view contract that splits requests into refresh and load-more, with a separate data
 * callback for each, plus a loading flag and exception hooks for success and failure.
 */
package com.jalvonia.listeners.ui;

public interface IRecyclerViewUi {

    void toRefreshRequest();

    void toLoadMoreRequest();

    void isRequesting(int requestCode, boolean isLoading);

    void getRefreshData(int requestCode, String data);

    void getLoadMoreData(int requestCode, String data);

    void onRequestSuccessException(int typeCode, String data);

    void onRequestFailureException(int requestCode, String data);
}
