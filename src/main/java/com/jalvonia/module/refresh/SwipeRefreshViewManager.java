/*
 * React Native view manager that exposes a SmartRefreshLayout to JavaScript under the name
 * AndroidSwipeRefreshLayoutRnCus and turns pull gestures into YZPullToRefresh device events.
 * Pull-to-refresh resets the shared static pageNumber to 1 and load-more increments it; both then
 * emit the resulting number. YZNativeModule later finishes the animation on the layout stored in
 * the static smartRefreshLayout field and steps the page back after a failed load. That field
 * holds only the newest layout and is cleared when that same view is dropped. Most ReactProp
 * setters pass their value straight to SmartRefreshLayout.
 */
package com.jalvonia.module.refresh;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SwipeRefreshViewManager extends ViewGroupManager<SmartRefreshLayout> {
    /**
     * Reassigned on every createViewInstance, so it refers only to the header of the most recently
     * created layout.
     */
    Header header;
    static final int FinishRefresh = 1;
    boolean CanRefresh = true;
    /**
     * Shared by all layouts and by YZNativeModule. Example: a refresh gives 1, two load-mores give
     * 3, and a failed result reported to YZNativeModule brings it back to 2.
     */
    public static int pageNumber = 1;

    @Override
    public String getName() {
        return "AndroidSwipeRefreshLayoutRnCus";
    }

    /**
     * Only one layout is tracked; creating a second overwrites the first, so YZNativeModule can
     * finish the newest layout only.
     */
    public static SmartRefreshLayout smartRefreshLayout;

    @Override
    protected SmartRefreshLayout createViewInstance(final ThemedReactContext reactContext) {
        // The root of pull_layout must be a SmartRefreshLayout, or this cast fails; the null
        // parent means no layout params are taken from a container.
        final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) LayoutInflater.from(reactContext).inflate(R.layout.pull_layout, null);

        header = new Header(reactContext);
        refreshLayout.setTag("PullLayout");
        refreshLayout.setRefreshHeader(header);
        // Load-more is allowed, but the next line stops it from triggering while the content is
        // shorter than the view.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(reactContext));

        // These are default values; the ReboundDuration and HeaderTriggerRate props further down
        // can override them.
        refreshLayout.setReboundDuration(400);
        refreshLayout.setHeaderTriggerRate(1.2f);

        // This no-op listener is replaced by the one that addEventEmitters sets, which React
        // Native calls after createViewInstance.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        smartRefreshLayout = refreshLayout;
        return refreshLayout;

    }

    @Override
    protected void addEventEmitters(final ThemedReactContext reactContext, final SmartRefreshLayout view) {
        view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, which discards any load-more progress.
                pageNumber = 1;
                refresh(reactContext, view);
                // Only a refresh posts this EventBus message; load-more does not.
                EventBus.getDefault().post(new PostResult("UPDATEHOMEBANNER"));
            }
        });
        view.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before emitting, so the event already carries the new
                // page, e.g. 2 after the first load-more.
                pageNumber++;
                refresh(reactContext, view);
            }
        });

        // Called after both listeners are attached, so the automatic first refresh reaches the
        // refresh listener and requests page 1 as soon as the view is set up.
        view.autoRefresh();

    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Maps the native event name topRefresh to the JavaScript prop onRefresh.
        return MapBuilder.<String, Object>builder()
                .put("topRefresh", MapBuilder.of("registrationName", "onRefresh"))
                .build();
    }

    @ReactProp(name = "refreshing")
    public void setRefreshing(SmartRefreshLayout view, boolean refreshing) {

    }

    @Nullable
    @Override
    public Map<String, Object> getExportedViewConstants() {
        return MapBuilder.of("SIZE", MapBuilder.of("DEFAULT", 1, "LARGE", 0));
    }

    /**
     * The stored field is cleared only when it is this very view, so dropping an older layout does
     * not null a newer one still on screen.
     */
    @Override
    public void onDropViewInstance(final SmartRefreshLayout view) {
        view.finishRefresh();
        if (smartRefreshLayout == view) {
            smartRefreshLayout = null;
        }
        super.onDropViewInstance(view);
    }

    /**
     * React adds children after inflation, so the layout's post-inflate setup is run again after
     * each child is added so that the layout sees it.
     */
    @Override
    public void addView(SmartRefreshLayout parent, View child, int index) {
        super.addView(parent, child, index);
        parent.onFinishInflate();
    }

    /**
     * Sends only when a context exists, and the payload is the bare page number, e.g. 3 after a
     * refresh and two load-mores.
     */
    public void refresh(ThemedReactContext reactContext, SmartRefreshLayout refreshlayout) {
        if (reactContext != null) {
            WritableMap createMap = Arguments.createMap();
            createMap.putString("from", "native");
            Log.i(TAG, "开始刷新");
            dispatchEvent(reactContext, refreshlayout, "YZPullToRefresh", pageNumber);
        }
    }

    static final String TAG = "HeaderLayout";

    /**
     * With no context, the refresh animation is ended here so the header does not stay open;
     * otherwise the map is emitted under eventName through the device event emitter.
     */
    public void dispatchEvent(ReactContext reactContext, SmartRefreshLayout refreshlayout, String eventName, @Nullable WritableMap params) {
        if (reactContext == null) {
            Log.i(TAG, "reactContext==null");
            refreshlayout.finishRefresh();
        } else {

            Log.i(TAG, "发送消息事件 refreshlayout View id : " + refreshlayout.getId());
            Log.i(TAG, "key:" + eventName);

            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName,
                            params);
        }
    }


    /**
     * Works like the map overload, but it emits a bare int, which JavaScript receives as a number.
     */
    public void dispatchEvent(ReactContext reactContext, SmartRefreshLayout refreshlayout, String eventName, int params) {
        if (reactContext == null) {
            Log.i(TAG, "reactContext==null");
            refreshlayout.finishRefresh();
        } else {

            Log.i(TAG, "发送消息事件 refreshlayout View id : " + refreshlayout.getId());
            Log.i(TAG, "key:" + eventName);

            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName,
                            params);
        }
    }

    /**
     * No command id has its own case; the first argument is logged and the command is left to the
     * superclass.
     */
    @Override
    public void receiveCommand(SmartRefreshLayout root, int commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        Log.i(TAG, args.getString(0));
        args.getString(0);
        switch (commandId) {
            default:
                break;
        }
    }

    @ReactProp(name = "HeaderText")
    public void HeaderText(SmartRefreshLayout refreshLayout, String HeaderText) {

    }

    /**
     * Each prop setter from here to the end passes the JavaScript value straight to the
     * SmartRefreshLayout setter of the same name.
     */
    @ReactProp(name = "EnableOverScrollBounce")
    public void EnableOverScrollBounce(SmartRefreshLayout refreshLayout, boolean EnableOverScrollBounce) {

        refreshLayout.setEnableOverScrollBounce(EnableOverScrollBounce);

    }


    @ReactProp(name = "EnableOverScrollDrag")
    public void setEnableOverScrollDrag(SmartRefreshLayout refreshLayout, boolean EnableOverScrollDrag) {

        refreshLayout.setEnableOverScrollDrag(EnableOverScrollDrag);

    }

    @ReactProp(name = "DragRate")
    public void DragRate(SmartRefreshLayout refreshLayout, float DragRate) {

        refreshLayout.setDragRate(DragRate);

    }

    @ReactProp(name = "HeaderMaxDragRate")
    public void HeaderMaxDragRate(SmartRefreshLayout refreshLayout, float HeaderMaxDragRate) {

        refreshLayout.setHeaderMaxDragRate(HeaderMaxDragRate);

    }

    /**
     * Replaces the 1.2f trigger rate that createViewInstance set.
     */
    @ReactProp(name = "HeaderTriggerRate")
    public void HeaderTriggerRate(SmartRefreshLayout refreshLayout, float HeaderTriggerRate) {

        refreshLayout.setHeaderTriggerRate(HeaderTriggerRate);

    }

    /**
     * Replaces the rebound duration of 400 that createViewInstance set.
     */
    @ReactProp(name = "ReboundDuration")
    public void ReboundDuration(SmartRefreshLayout refreshLayout, int ReboundDuration) {

        refreshLayout.setReboundDuration(ReboundDuration);

    }


    @ReactProp(name = "EnableRefresh")
    public void EnableRefresh(SmartRefreshLayout refreshLayout, boolean EnableRefresh) {

        refreshLayout.setEnableRefresh(EnableRefresh);

    }

    @ReactProp(name = "EnableHeaderTranslationContent")
    public void EnableHeaderTranslationContent(SmartRefreshLayout refreshLayout, boolean EnableHeaderTranslationContent) {

        refreshLayout.setEnableHeaderTranslationContent(EnableHeaderTranslationContent);

    }

    @ReactProp(name = "DisableContentWhenRefresh")
    public void DisableContentWhenRefresh(SmartRefreshLayout refreshLayout, boolean DisableContentWhenRefresh) {

        refreshLayout.setDisableContentWhenRefresh(DisableContentWhenRefresh);

    }

    @ReactProp(name = "EnablePureScrollMode")
    public void EnablePureScrollMode(SmartRefreshLayout refreshLayout, boolean EnablePureScrollMode) {

        refreshLayout.setEnablePureScrollMode(EnablePureScrollMode);

    }

    @ReactProp(name = "EnableNestedScroll")
    public void EnableNestedScroll(SmartRefreshLayout refreshLayout, boolean EnableNestedScroll) {

        refreshLayout.setEnableNestedScroll(EnableNestedScroll);

    }
}
