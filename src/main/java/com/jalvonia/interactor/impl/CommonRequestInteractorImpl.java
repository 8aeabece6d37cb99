/*
 * Sends HTTP requests through the shared HttpHelper and reports their progress and outcome to one
 * IRequestListener. Each request method first calls isRequesting(true), then passes a Callback
 * whose failure and response paths lead into onError and onSuc. Those handlers deliver on the UI
 * thread when the context is an Activity, and otherwise call the listener directly on the
 * callback's thread. Only status 200 yields onSuccess. Other statuses are sent to Sentry and
 * reported through onError, and transport failures are reported through onError(Call). After
 * onSuccess or onError the listener receives isRequesting(false).
 */
package com.jalvonia.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.jalvonia.interactor.ICommonRequestInteractor;
import com.jalvonia.listeners.IRequestListener;
import com.jalvonia.utils.SentryUtils;
import com.jalvonia.utils.http.HttpHelper;
import com.jalvonia.utils.http.HttpSentryThrowable;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequestInteractorImpl implements ICommonRequestInteractor {
    /**
     * Receives all progress, success and error calls. When the context is not an Activity, these
     * arrive on whatever thread runs the callback.
     */
    public IRequestListener iRequestListener;

    public CommonRequestInteractorImpl(IRequestListener iRequestListener) {
        this.iRequestListener = iRequestListener;
    }

    @Override
    public void request(final int eventTag,
                        final int request,
                        final Context context,
                        String url,
                        Map<String, String> param) {
        // The busy signal is sent on the caller's thread before HttpHelper is called. The matching
        // false comes later from onSuc or onError.
        iRequestListener.isRequesting(eventTag, true, request);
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
    public void requestJson(final int eventTag, final int request, final Context context, String url, Map<String, Object> param) {
        iRequestListener.isRequesting(eventTag, true, request);
        // Parameters are Map<String, Object> here, unlike the form-encoded methods, and are handed
        // to postJson.
        HttpHelper.getInstance().postJson(context, url, param, new Callback() {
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
    public void requestGet(final int eventTag, final int request, final Context context, String url, Map<String, String> param) {
        iRequestListener.isRequesting(eventTag, true, request);
        HttpHelper.getInstance().get(context, url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(eventTag, call, request, context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onSuc(eventTag, call, response, request, context);
            }
        });
    }

    @Override
    public void requestGet(final int eventTag, final int request, final Context context, String baseUrl, String url, Map<String, String> param) {
        iRequestListener.isRequesting(eventTag, true, request);
        // Passes baseUrl and url separately to HttpHelper.get; the other requestGet passes only
        // url.
        HttpHelper.getInstance().get(context, baseUrl, url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(eventTag, call, request, context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onSuc(eventTag, call, response, request, context);
            }
        });
    }

    @Override
    public void del(final int eventTag, final int request, final Context context, String url, Map<String, String> param) {
        iRequestListener.isRequesting(eventTag, true, request);
        HttpHelper.getInstance().del(context, url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(eventTag, call, request, context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onSuc(eventTag, call, response, request, context);
            }
        });
    }

    @Override
    public void put(final int eventTag, final int request, final Context context, String url, Map<String, String> param) {
        iRequestListener.isRequesting(eventTag, true, request);
        // A non-empty map goes to HttpHelper.put and an empty map to doPut. param must not be
        // null, because size() is called on it.
        if(param.size()>0) {
            HttpHelper.getInstance().put(context, url, param, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onError(eventTag, call, request, context);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    onSuc(eventTag, call, response, request, context);
                }
            });
        }else{
            HttpHelper.getInstance().doPut(context, url, param, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onError(eventTag, call, request, context);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    onSuc(eventTag, call, response, request, context);
                }
            });
        }
    }

    @Override
    public void put(final int eventTag, final int request, final Context context, String url, Map<String, String> param, String json) {
        iRequestListener.isRequesting(eventTag, true, request);
        // The json string is passed after the callback, as the final argument of put.
        HttpHelper.getInstance().put(context, url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(eventTag, call, request, context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onSuc(eventTag, call, response, request, context);
            }
        }, json);
    }

    @Override
    public void upload(final int eventTag, final int request, final Context context, String url, Map<String, String> param, String filepath) {
        iRequestListener.isRequesting(eventTag, true, request);
        HttpHelper.getInstance().upload(context, url, param, filepath, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(eventTag, call, request, context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onSuc(eventTag, call, response, request, context);
            }
        });
    }


    /**
     * Reports a response that arrived with a non-200 status. It first sends Sentry a JSON text
     * that holds code, eventTag under "request" and msg under "content". For example, status 500
     * with eventTag 3 gives {"code":500,"request":3,"content":msg}. A JSONException from put is
     * only printed, and the report is sent anyway.
     */
    public void onError(final int eventTag, final int code, final String msg, final int request, Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("request", eventTag);
            jsonObject.put("content", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SentryUtils.sendSentryExcepiton(new HttpSentryThrowable(jsonObject.toString()));
        // When called from onSuc's Runnable, this already runs on the UI thread, and runOnUiThread
        // then runs the Runnable at once.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iRequestListener.onError(eventTag, code, msg, request);
                    iRequestListener.isRequesting(eventTag, false, request);
                }
            });
        } else {
            iRequestListener.onError(eventTag, code, msg, request);
            iRequestListener.isRequesting(eventTag, false, request);
        }
    }

    /**
     * Reports a transport failure or an unreadable body, without a Sentry report. Code starts at
     * 1000 and the message is empty.
     */
    public void onError(final int eventTag, final Call call, final int request, Context context) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int code = 1000;
                    String msg = "";
                    // Any exception from call.execute() is swallowed, which leaves 1000 and "" in
                    // place.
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

    /**
     * Reads the body before any thread switch, so the Runnable only captures plain strings and the
     * status code.
     */
    public void onSuc(final int eventTag, final Call call, final Response response, final int request, final Context context) {
        try {
            final String data = response.body().string();
            // msg is response.toString(), the whole response description rather than only the
            // reason phrase.
            final String msg = response.toString();
            final int code = response.code();
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 counts as success. For example, 201 or 204 goes to
                        // onError and is sent to Sentry.
                        if (code == 200) {
                            iRequestListener.onSuccess(eventTag, data, request);
                            iRequestListener.isRequesting(eventTag, false, request);
                        } else {
                            onError(eventTag, code, msg, request,context);
                        }
                    }
                });
            } else {
                if (code == 200) {
                    iRequestListener.onSuccess(eventTag, data, request);
                    iRequestListener.isRequesting(eventTag, false, request);
                } else {
                    onError(eventTag, code, msg, request,context);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            onError(eventTag, call, request, context);
        }
    }

    /**
     * Returns true only when the context is an Activity whose isFinishing() is true. A null or
     * non-Activity context gives false.
     */
    public boolean isActivityEnd(Context context) {
        boolean isEnd = false;
        if (context != null && context instanceof Activity) {
            try {
                Activity activity = (Activity) context;
                if (activity == null) {
                    isEnd = true;
                } else {
                    isEnd = activity.isFinishing();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isEnd;
    }
}
