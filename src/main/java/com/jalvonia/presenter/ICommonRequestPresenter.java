/*
 * Declares network request calls for a presenter. Each takes a request code, context, URL and
 * string parameters, except requestJson, whose map takes Object values. Upload adds a file path,
 * and one put adds a content string.
 */
package com.jalvonia.presenter;

import android.content.Context;

import java.util.Map;

public interface ICommonRequestPresenter {
    void request(int what, Context context, String url, Map<String, String> paramsMap);

    void requestGet(int what, Context context, String url, Map<String, String> paramsMap);

    void requestJson(int what, Context context, String url, Map<String, Object> paramsMap);

    void upload(int what, Context context, String url, Map<String, String> paramsMap, String path);

    void put(int what, Context context, String url, Map<String, String> paramsMap, String content);

    /**
     * This overload differs from the put above only in having no content argument.
     */
    void put(int what, Context context, String url, Map<String, String> paramsMap);

    void del(int what, Context context, String url, Map<String, String> paramsMap);
}
