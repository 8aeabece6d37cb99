/*
 * Sends POST or GET list loads through the recycler interactor and passes results to an
 * IRecyclerViewUi as refresh or load-more data, chosen by the request code. Each load is recorded
 * in requestMap under its event tag, together with its request code. On a 401, a token refresh
 * starts, and the ITokenRequestListener success callback replays the recorded load.
 */
package com.jalvonia.presenter.impl;

import android.content.Context;

import com.jalvonia.interactor.IRecyclerViewInteractor;
import com.jalvonia.interactor.impl.RecyclerViewInteractorImpl;
import com.jalvonia.interactor.impl.TokenRequestInteractorImpl;
import com.jalvonia.listeners.IRequestListener;
import com.jalvonia.listeners.ITokenRequestListener;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.HashMap;
import java.util.Map;

public class RecyclerViewPresenterImpl implements IRecyclerViewPresenter,IRequestListener,ITokenRequestListener {

    public IRecyclerViewInteractor iRecyclerViewInteractor;
    public TokenRequestInteractorImpl tokenRequestInteractor;
    public IRecyclerViewUi iRecyclerViewUi;
    public Context context;
    public HashMap<String,Object> requestMap;
    public int postType=1;

    public RecyclerViewPresenterImpl(Context context, IRecyclerViewUi iRecyclerViewUi) {
        this.context=context;
        this.iRecyclerViewUi=iRecyclerViewUi;
        iRecyclerViewInteractor=new RecyclerViewInteractorImpl(this);
        tokenRequestInteractor=new TokenRequestInteractorImpl(this);
        requestMap=new HashMap<>();
    }

    @Override
    public void loadData(int eventTag, int request, Context context, String url, Map<String, String> params) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        hashMap.put("type","post");
        // The request code is stored so that a replay after a token refresh delivers to the same
        // refresh or load-more path.
        hashMap.put("request",request);
        requestMap.put(eventTag+"",hashMap);
        iRecyclerViewInteractor.loadData(eventTag,request,context,url,params);
    }

    @Override
    public void loadDataGet(int eventTag, int request, Context context, String url, Map<String, String> params) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("url",url);
        hashMap.put("eventTag",eventTag);
        hashMap.put("params",params);
        hashMap.put("type","get");
        hashMap.put("request",request);
        requestMap.put(eventTag+"",hashMap);
        iRecyclerViewInteractor.loadDataGet(eventTag,request,context,url,params);
    }

    @Override
    public void onSuccess(int eventTag, String data, int request) {
        iRecyclerViewUi.isRequesting(eventTag,false);
        //判断请求是否成功
        if(HttpStatusHelper.getStatus(data)) {
            // 1 means refresh and 2 means load more. With a good status, any other code is dropped
            // without notifying the view.
            if(request==1) {
                iRecyclerViewUi.getRefreshData(eventTag, data);
            }else if(request==2){
                iRecyclerViewUi.getLoadMoreData(eventTag, data);
            }
        }else{
            // Status failures are reported to the view with the request code, not the event tag.
            iRecyclerViewUi.onRequestSuccessException(request,HttpStatusHelper.getStatusMsg(data));
        }
    }

    @Override
    public void onError(final int eventTag,int code,String msg, int request) {
        // Every 401 starts a token refresh here; there is no LOGIN_EXIT preference check as in
        // CommonRequestPresenterImpl.
        if(code == 401){
            //登录标识过期，获取新的token
            tokenRequestInteractor.request(eventTag,context);
        }else {
            // Non-401 errors use a fixed message and, like status failures, are keyed by the
            // request code.
            iRecyclerViewUi.onRequestFailureException(request,"暂时木有网络,刷新看看?");
            iRecyclerViewUi.isRequesting(request,false);
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status, int request) {
        if(status){
            iRecyclerViewUi.isRequesting(eventTag,status);
        }
    }

    @Override
    public void onCancel(int eventTag, String msg, int request) {

    }

    @Override
    public void onSuccess(int eventTag) {
        if(requestMap.containsKey(eventTag+"")){
            HashMap<String,Object> hashMap=(HashMap<String, Object>) requestMap.get(eventTag+"");
            if(hashMap.get("type").toString().equals("get")){
                // The stored request code is read back through toString and parseInt. Only get and
                // post types are ever recorded, so no other branch is needed.
                loadDataGet(eventTag,Integer.parseInt(hashMap.get("request").toString()),context,hashMap.get("url").toString(), (Map<String, String>) hashMap.get("params"));
            }else if(hashMap.get("type").toString().equals("post")) {
                loadData(eventTag,Integer.parseInt(hashMap.get("request").toString()),context,hashMap.get("url").toString(), (Map<String, String>) hashMap.get("params"));
            }
        }
    }

    @Override
    public void onFail(int eventTag) {
        // Only tags with a recorded load are reported. Unlike the common presenter, this runs on
        // the calling thread with no switch to the UI thread.
        if(requestMap.containsKey(eventTag+"")) {
            iRecyclerViewUi.onRequestFailureException(eventTag, "401");
            iRecyclerViewUi.isRequesting(eventTag, false);
        }
    }
}
