/*
 * Hosts a React Native screen and pushes data to it as "updateData" events sent through the static
 * reactContext to the view tagged VId. Each time the fragment becomes visible again one delayed
 * task is scheduled on mHandler to emit the event, and a banner request issued through the common
 * request presenter also ends by emitting it, after caching the reply in preferences. Nothing in
 * this class assigns reactContext or VId, so they must be set before either path fires.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.PreferenceHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * rn
 */

public class HomeFirstFragment2 extends BaseRnFragment implements ICommonViewUi {

    /**
     * Shared by all instances and dereferenced without a check, so it must be non-null when the
     * delayed task or getRequestData runs.
     */
    public static ReactContext reactContext;//上下文
    /**
     * Tag of the view that receives the event; stays 0 unless assigned from outside this class.
     */
    public static int VId = 0;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Bound to the looper of the thread that creates the fragment;
     * removeCallbacksAndMessages(null) on it cancels every pending task.
     */
    private final Handler mHandler = new Handler();


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Passing this lets the presenter report results back through the ICommonViewUi methods
        // below.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        // Cancelling first keeps at most one emit pending: becoming visible at 0 s and again at 3
        // s gives one event at 8 s, not two.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // The emit runs on the activity's UI thread, so mActivity must still be attached
                // when the 5000 ms delay ends.
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        WritableMap event = Arguments.createMap();
                        event.putString("data","http://img3.imgtn.bdimg.com/it/u=3310699243,4116146406&fm=214&gp=0.jpg");
                        reactContext
                                .getJSModule(RCTEventEmitter.class)
                                .receiveEvent(VId,
                                        "updateData",
                                        event);
                    }
                });
            }
        }, 5000);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        // Drops any pending delayed emit so it cannot fire after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    //请求接口
    @Override
    public void toRequest(int eventTag) {
        // Only GETBANNER starts a request; any other tag is ignored.
        if (eventTag == ApiContants.EventTags.GETBANNER) {
            //轮播图
            iCommonRequestPresenter.requestGet(eventTag, mContext, "http://api.fashion.example/collect/pubs/v1/app/appBanner", new HashMap<>());
        }
    }

    //请求回调
    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETBANNER) {
            try {
                // Reads data.banner as a string and caches it under HOMEBANNER; a missing key or
                // malformed body is only logged, leaving the earlier cached value in place.
                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                //轮播图
                String bannerImgs = jsonObject.getString("banner");
                //缓存
                PreferenceHelper.setPrefString(mContext, "HOMEBANNER", bannerImgs);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Runs for every tag and even after a JSON failure, so the view is told to update whether
        // or not the cache changed.
        WritableMap event = Arguments.createMap();
        event.putString("data","http://img3.imgtn.bdimg.com/it/u=3310699243,4116146406&fm=214&gp=0.jpg");
        reactContext
                .getJSModule(RCTEventEmitter.class)
                .receiveEvent(VId,
                        "updateData",
                        event);
    }

    @Override
    public void onRequestSuccessException(int eventTag, String result) {
    }

    @Override
    public void onRequestFailureException(int eventTag, String result) {
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {

    }

}
