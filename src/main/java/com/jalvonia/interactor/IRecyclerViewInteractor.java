/*
 * Declares two list-loading requests, one POST and one GET, each tagged with an eventTag and
 * request id.
 */
package com.jalvonia.interactor;

import android.content.Context;

import java.util.Map;

public interface IRecyclerViewInteractor {
    void loadData(int eventTag, int request, Context context, String url, Map<String, String> param);

    void loadDataGet(int eventTag, int request, Context context, String url, Map<String, String> param);
}
