/*
 * Declares the HTTP operations a presenter can start: form POST, JSON POST, GET with or without a
 * separate base URL, DELETE, PUT with or without a JSON string, and file upload. Each takes an
 * eventTag and a request id along with the context, URL and parameters, so its result can be
 * matched to the call.
 */
package com.jalvonia.interactor;

import android.content.Context;

import java.util.Map;

public interface ICommonRequestInteractor {
    void request(int eventTag, int request, Context context, String url, Map<String, String> param);

    void requestJson(int eventTag, int request, Context context, String url, Map<String, Object> param);

    void requestGet(int eventTag, int request, Context context, String url, Map<String, String> param);

    void requestGet(int eventTag, int request, Context context, String baseUrl, String url, Map<String, String> param);

    void del(int eventTag, int request, Context context, String url, Map<String, String> param);

    void put(int eventTag, int request, Context context, String url, Map<String, String> param);

    /**
     * Differs from the other put only by the extra json string that goes with the parameters.
     */
    void put(int eventTag, int request, Context context, String url, Map<String, String> param, String json);

    void upload(int eventTag, int request, Context context, String url, Map<String, String> param, String filepath);
}
