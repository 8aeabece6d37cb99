/*
 * Turns UI calls for POST, JSON, GET, DELETE, PUT and upload requests into interactor calls, and
 * routes the results back to an ICommonViewUi. Each send method first records the URL, params,
 * method type and any file path in requestMap under the event tag as a string. It then hands the
 * call to the interactor with request code 0. A 401 from onError starts a token refresh, and the
 * ITokenRequestListener callbacks either replay the recorded request by its type or report a
 * failure. Responses that fail the status check are sent to Sentry and passed to the view, and
 * usually also shown as a toast.
 */
package com.jalvonia.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.jalvonia.interactor.ICommonRequestInteractor;
import com.jalvonia.interactor.impl.CommonRequestInteractorImpl;
import com.jalvonia.interactor.impl.TokenRequestInteractorImpl;
import com.jalvonia.listeners.IRequestListener;
import com.jalvonia.listeners.ITokenRequestListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.SentryUtils;
import com.jalvonia.utils.http.HttpSentryThrowable;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter listens to both interactors, which are built with this, so all request and token
 * callbacks arrive here.
 */
public class CommonRequestPresenterImpl implements ICommonRequestPresenter,IRequestListener,ITokenRequestListener {

    public ICommonRequestInteractor iCommonRequestInteractor;
    public TokenRequestInteractorImpl tokenRequestInteractor;
    public ICommonViewUi iCommonViewUi;
    public Context context;
    /**
     * Holds the last request for each event tag, keyed by the tag as a string. A new request with
     * the same tag replaces the old entry, and nothing in this class removes entries, so a replay
     * always uses the most recent call for that tag.
     */
    public HashMap<String,Object> requestMap;

    public CommonRequestPresenterImpl(Context context,ICommonViewUi iCommonViewUi) {
        this.context=context;
        this.iCommonViewUi=iCommonViewUi;
        iCommonRequestInteractor=new CommonRequestInteractorImpl(this);
        tokenRequestInteractor=new TokenRequestInteractorImpl(this);
        requestMap=new HashMap<>();
    }

    @Override
    public void request(int eventTag, Context context, String url, Map<String, String> params) {
        // The record is stored before the interactor call, so it is already present when a 401
        // callback arrives. A replay goes back through this method and rewrites the same entry.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        hashMap.put("type","post");
        requestMap.put(eventTag+"",hashMap);
        // 0 is passed as the request code, and the callbacks in this class do not use it.
        iCommonRequestInteractor.request(eventTag,0,context,url,params);
    }

    @Override
    public void requestJson(int eventTag, Context context, String url, Map<String, Object> params) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        // Stored as "json", so a replay after a token refresh goes through requestJson() rather
        // than request().
        hashMap.put("type","json");
        requestMap.put(eventTag+"",hashMap);
        iCommonRequestInteractor.requestJson(eventTag,0,context,url,params);
    }

    @Override
    public void requestGet(int eventTag, Context context, String url, Map<String, String> params) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        hashMap.put("type","get");
        requestMap.put(eventTag+"",hashMap);
        iCommonRequestInteractor.requestGet(eventTag,0,context,url,params);
    }

    @Override
    public void del(int eventTag, Context context, String url, Map<String, String> params) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        hashMap.put("type","del");
        requestMap.put(eventTag+"",hashMap);
        iCommonRequestInteractor.del(eventTag,0,context,url,params);
    }

    @Override
    public void put(int eventTag, Context context, String url, Map<String, String> params) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        hashMap.put("type","put");
        requestMap.put(eventTag+"",hashMap);
        iCommonRequestInteractor.put(eventTag,0,context,url,params);
    }

    @Override
    public void put(int eventTag, Context context, String url, Map<String, String> params, String filePath) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        hashMap.put("type","put");
        // The replay in onSuccess(int) passes this file path to the put overload again.
        hashMap.put("filePath",filePath);
        requestMap.put(eventTag+"",hashMap);
        iCommonRequestInteractor.put(eventTag,0,context,url,params,filePath);
    }

    @Override
    public void upload(int eventTag, Context context, String url, Map<String, String> params, String filePath) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        hashMap.put("type","upload");
        hashMap.put("filePath",filePath);
        requestMap.put(eventTag+"",hashMap);
        iCommonRequestInteractor.upload(eventTag,0,context,url,params,filePath);
    }

    @Override
    public void onSuccess(int eventTag, String data, int request) {
        // The busy state is cleared before either branch, so the view stops its indicator on both
        // success and server-side failure.
        iCommonViewUi.isRequesting(eventTag,false);
        System.out.println("eventTag -- success >"+data);
        //判断请求是否成功
        if(HttpStatusHelper.getStatus(data) || eventTag<0) {
            iCommonViewUi.getRequestData(eventTag,data);
        }else{
            //将请求失败的返回结果上传异常日志
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("request", eventTag);
                jsonObject.put("content", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SentryUtils.sendSentryExcepiton(new HttpSentryThrowable(jsonObject.toString()));

            iCommonViewUi.onRequestSuccessException(eventTag,HttpStatusHelper.getStatusMsg(data));
            // A toast is shown only when the context is a BaseActivity, and not for tag 11 or a
            // 404 status code. For example, tag 7 with status code 500 shows the status message as
            // a toast, while tag 11 shows none.
            if(context instanceof BaseActivity){
                if(eventTag!=11 && HttpStatusHelper.getStatusCode(data)!=404 && eventTag>-100000) {
                    ((BaseActivity) context).showToast(HttpStatusHelper.getStatusMsg(data));
                }
            }
        }
    }

    @Override
    public void onError(final int eventTag,int code,String msg, int request) {
        System.out.println("eventTag -- error >"+msg);
        // A 401 starts a token refresh unless the LOGIN_EXIT preference is true, in which case it
        // is handled like any other error. During the refresh the view stays in its requesting
        // state, because isRequesting(false) is sent only on the else branch or later from onFail.
        if(code == 401 && !PreferenceHelper.getPrefBoolean(context, "LOGIN_EXIT", false)){
            //登录标识过期，获取新的token
            tokenRequestInteractor.request(eventTag,context);
        }else {
            iCommonViewUi.onRequestFailureException(eventTag,msg);
            iCommonViewUi.isRequesting(eventTag,false);
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status, int request) {
        // Only the start of a request is forwarded here; the end is signalled from onSuccess,
        // onError and onFail.
        if(status){
            iCommonViewUi.isRequesting(eventTag,status);
        }
    }

    @Override
    public void onCancel(int eventTag, String msg, int request) {

    }

    /**
     * On a successful token refresh, this resends the recorded request for the tag through the
     * same public method, which stores it again and calls the interactor with request code 0. A
     * tag with no record does nothing.
     */
    @Override
    public void onSuccess(int eventTag) {

        if(requestMap.containsKey(eventTag+"")) {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) requestMap.get(eventTag+"");
            if (hashMap.get("type").toString().equals("get")) {
                requestGet(eventTag,context,hashMap.get("url").toString(), (Map<String, String>) hashMap.get("params"));
            } else if (hashMap.get("type").toString().equals("post")) {
                request(eventTag,context,hashMap.get("url").toString(), (Map<String, String>) hashMap.get("params"));
            } else if (hashMap.get("type").toString().equals("json")) {
                requestJson(eventTag,context,hashMap.get("url").toString(), (Map<String, Object>) hashMap.get("params"));
            } else if (hashMap.get("type").toString().equals("put") && hashMap.get("filePath") != null) {
                put(eventTag,context,hashMap.get("url").toString(), (Map<String, String>) hashMap.get("params"),hashMap.get("filePath").toString());
            } else if (hashMap.get("type").toString().equals("put")) {
                put(eventTag,context,hashMap.get("url").toString(), (Map<String, String>) hashMap.get("params"));
            } else if (hashMap.get("type").toString().equals("del")) {
                del(eventTag,context,hashMap.get("url").toString(), (Map<String, String>) hashMap.get("params"));
            } else if (hashMap.get("type").toString().equals("upload")) {
                upload(eventTag,context,hashMap.get("url").toString(), (Map<String, String>) hashMap.get("params"),hashMap.get("filePath").toString());
            }
        }
    }

    @Override
    public void onFail(final int eventTag) {
        // This if has no braces, so it governs the whole if/else below, and a tag with no recorded
        // request reports nothing. Otherwise the view gets the message "401" and its busy state is
        // cleared. When the context is an Activity, this runs on the UI thread.
        if(requestMap.containsKey(eventTag+""))
        if(context instanceof Activity){
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iCommonViewUi.onRequestFailureException(eventTag,"401");

                    iCommonViewUi.isRequesting(eventTag,false);
                }
            });
        }else {
            iCommonViewUi.onRequestFailureException(eventTag,"401");

            iCommonViewUi.isRequesting(eventTag,false);
        }
    }
}
