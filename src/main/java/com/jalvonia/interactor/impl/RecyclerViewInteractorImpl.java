/*
 * Loads list data by POST or GET through HttpHelper and reports the outcome to one
 * IRequestListener. It sends no isRequesting(true) before a request and makes no Sentry report.
 * The response path calls onSuccess for status 200 and otherwise calls the listener's onError with
 * response.message(), then calls isRequesting(false) in both cases. When the context is an
 * Activity, delivery is moved to the UI thread. Transport failures and unreadable bodies go to
 * onError(Call).
 */
package com.jalvonia.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.jalvonia.interactor.IRecyclerViewInteractor;
import com.jalvonia.listeners.IRequestListener;
import com.jalvonia.utils.http.HttpHelper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RecyclerViewInteractorImpl implements IRecyclerViewInteractor {
    public IRequestListener iRequestListener;

    public RecyclerViewInteractorImpl(IRequestListener iRequestListener) {
        this.iRequestListener = iRequestListener;
    }

    @Override
    public void loadData(final int eventTag, final int request, final Context context, String url, Map<String, String> param) {
        // Unlike the common interactor, no busy signal is sent here; the listener only hears
        // isRequesting(false) when the request finishes.
        HttpHelper.getInstance().post(context, url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(eventTag, call, request, context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                onSuc(eventTag, call, response, request, context);
            }
        });
    }

    @Override
    public void loadDataGet(final int eventTag, final int request, final Context context, String url, Map<String, String> param) {
        HttpHelper.getInstance().get(context, url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(eventTag, call, request, context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                onSuc(eventTag, call, response, request, context);
            }
        });
    }

    /**
     * Code starts at 1000 and the message is empty. Any exception from call.execute() is swallowed
     * and leaves these values, which then go to the listener.
     */
    public void onError(final int eventTag, final Call call, final int request, Context context) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int code = 1000;
                    String msg = "";
                    try {
                        code = call.execute().code();
                        msg = call.execute().message();
                    } catch (Exception e) {
                    }
                    iRequestListener.onError(eventTag, code, msg, request);
                    iRequestListener.isRequesting(eventTag, false, request);
                }
            });
        } else {
            int code = 1000;
            String msg = "";
            try {
                code = call.execute().code();
                msg = call.execute().message();
            } catch (Exception e) {
            }
            iRequestListener.onError(eventTag, code, msg, request);
            iRequestListener.isRequesting(eventTag, false, request);
        }
    }

    public void onSuc(final int eventTag, final Call call, final Response response, final int request, final Context context) {
        try {
            // The body is consumed here, on the callback thread, before any switch to the UI
            // thread.
            final String data = response.body().string();
            final int code = response.code();
            // message() is the HTTP reason phrase. The common interactor passes
            // response.toString() instead.
            final String msg = response.message();
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-200 response is reported with response.code().
                        if (code == 200) {
                            iRequestListener.onSuccess(eventTag, data, request);
                        } else {
                            iRequestListener.onError(eventTag, code, msg, request);
                        }
                        // Runs after either branch, so the busy state ends whether the result was
                        // success or error.
                        iRequestListener.isRequesting(eventTag, false, request);
                    }
                });
            } else {
                if (code == 200) {
                    iRequestListener.onSuccess(eventTag, data, request);
                } else {
                    iRequestListener.onError(eventTag, code, msg, request);
                }
                iRequestListener.isRequesting(eventTag, false, request);
            }
        } catch (IOException e) {
            // An IOException while reading the body falls back to the Call-based onError with code
            // 1000.
            e.printStackTrace();
            onError(eventTag, call, request, context);
        }
    }
}
