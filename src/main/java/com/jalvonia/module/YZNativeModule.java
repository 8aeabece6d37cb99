/*
 * React Native module named YZNativeModule that lets JavaScript open native screens, settle the
 * pull-to-refresh animation, and read two base API URLs. pushViewController routes on the map's
 * type. For viewController, an exact title match picks one of four activities; for link,
 * WebViewActivity opens on a URL built from the numeric id in data. yz_rn_RefreshComplete works on
 * the static layout and page counter that SwipeRefreshViewManager keeps, answering that manager's
 * YZPullToRefresh page requests. A non-200 code undoes the page advance. getConstants hands the
 * URLs over at startup, and getApi can also push them as an event.
 */
package com.jalvonia.module;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.jalvonia.module.refresh.SwipeRefreshViewManager;
import com.jalvonia.ui.activity.DesignerListActivity;
import com.jalvonia.ui.activity.FactoryListActivity;
import com.jalvonia.ui.activity.MaterialListActivity;
import com.jalvonia.ui.activity.TradingActivity;
import com.jalvonia.ui.activity.WebViewActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.LogHelper;
import com.jalvonia.utils.MaCatHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class YZNativeModule extends ReactContextBaseJavaModule {
    public YZNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "YZNativeModule";
    }

    @ReactMethod
    public void pushViewController(ReadableMap json){
        LogHelper.i(json+ "____" + new Date().toString());
        // Without a type key nothing happens; a type other than viewController or link is likewise
        // ignored.
        if(json.hasKey("type")){
            if(json.getString("type").equals("viewController")){
                // Titles are compared exactly, so any text difference falls through all four
                // branches and nothing opens.
                if(json.getString("title").equals("\u627e\u8bbe\u8ba1")){
                    CommonHelper.goActivity(getCurrentActivity(), DesignerListActivity.class);
                }else if(json.getString("title").equals("\u627e\u6750\u6599")){
                    CommonHelper.goActivity(getCurrentActivity(), MaterialListActivity.class);
                }else if(json.getString("title").equals("\u627e\u5236\u8863")){
                    CommonHelper.goActivity(getCurrentActivity(), FactoryListActivity.class);
                }else if(json.getString("title").equals("\u6309\u9700\u6c42")){
                    MaCatHelper.cat("view-demand-hall");
                    CommonHelper.goActivity(getCurrentActivity(), TradingActivity.class);
                }
            }else if(json.getString("type").equals("link")){
                Bundle bundle=new Bundle();
                // id stays empty when data or its id cannot be read, because the exception is
                // swallowed; the URL then ends at the trailing slash.
                String id="";
                try {
                    // JavaScript numbers arrive as doubles, so the id is cut to an int before
                    // becoming text: 57.0 yields 57, not 57.0.
                    id=new Double(json.getMap("data").getDouble("id")).intValue()+"";
                } catch (Exception e) {
                }
                bundle.putString("url_intent_key", "http://api.portal.example/collect/pubs/v1/information/"+id);
                bundle.putString("title_intent_key",json.getMap("data").getString("title"));
                bundle.putInt("load_type",1);
                CommonHelper.goActivity(getCurrentActivity(), WebViewActivity.class,bundle);
            }
        }
    }

    @ReactMethod
    public void yz_rn_RefreshComplete(ReadableMap json){
        LogHelper.i(json+ "____" + new Date().toString());
        // The layout is null once its screen has dropped it.
        SmartRefreshLayout layout = SwipeRefreshViewManager.smartRefreshLayout;
        // The two state checks are independent, so one call settles a layout that is in either the
        // refresh or the load-more state.
        if(layout!=null&&layout.isRefreshing())layout.finishRefresh();
        if(layout!=null&&layout.isLoading())layout.finishLoadmore();
        // a failed load rolls the page counter back
        if(!json.getString("code").equals("200") && SwipeRefreshViewManager.pageNumber > 1){
            // code must be the string "200" to count as success; otherwise a page above 1 steps back,
            // e.g. a failed page 3 leaves 2, so the next load-more asks for 3 again.
            SwipeRefreshViewManager.pageNumber--;
        }
    }

    /**
     * React Native reads these once when it sets up the module, so JavaScript gets opApi and
     * baseApi as constants without a round trip.
     */
    @Override
    @Nullable
    public Map<String, Object> getConstants() {
        Map<String, Object> params = new HashMap<>();
        params.put("opApi", "http://api.portal.example/collect/");
        params.put("baseApi", "http://api.portal.example/");
        return params;
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * Not a ReactMethod, so only Java can fire this apiSend event; it carries the same two URLs as
     * getConstants.
     */
    public void getApi() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("opApi", "http://api.portal.example/collect/");
        writableMap.putString("baseApi", "http://api.portal.example/");
        sendEvent(getReactApplicationContext(), "apiSend", writableMap);
    }
}
