/*
 * Second view manager, which wraps SuperSwipeRefreshLayout with RNHeaderLoadView views as header
 * and footer and registers under the same JavaScript name as SwipeRefreshViewManager. A pull
 * dispatches a PtrRefreshEvent through the UIManager event dispatcher, aimed at this view's id
 * rather than sent as a global device event. This manager keeps no page counter or static layout.
 * JavaScript drives the animation through the refreshing prop and turns the view on or off through
 * enabled.
 */
package com.jalvonia.module.refresh;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.jalvonia.ui.load.RNHeaderLoadView;
import com.jalvonia.ui.load.SuperSwipeRefreshLayout;

import java.util.Map;

public class SwipeRefreshViewManager2 extends ViewGroupManager<SuperSwipeRefreshLayout> {

    @Override
    public String getName() {
        return "AndroidSwipeRefreshLayoutRnCus";
    }


    @Override
    protected SuperSwipeRefreshLayout createViewInstance(final ThemedReactContext reactContext) {
        // The header and footer each get their own RNHeaderLoadView, because an Android view can
        // have only one parent.
        final SuperSwipeRefreshLayout refreshLayout = new SuperSwipeRefreshLayout(reactContext);

        refreshLayout.setHeaderView(new RNHeaderLoadView(reactContext));
        refreshLayout.setFooterView(new RNHeaderLoadView(reactContext));


        return refreshLayout;

    }

    @Override
    protected void addEventEmitters(final ThemedReactContext reactContext, final SuperSwipeRefreshLayout view) {
        view.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // React Native sets each view's id to its React tag, so the event goes only to
                // this view's component.
                reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(
                        new PtrRefreshEvent(view.getId()));
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enabled) {
            }
        });

    }

    @Nullable
    @Override
    public Map<String, Object> getExportedViewConstants() {
        return MapBuilder.of("SIZE", MapBuilder.of("DEFAULT", 1, "LARGE", 0));
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>builder()
                .put("topRefresh", MapBuilder.of("registrationName", "onRefresh"))
                .build();
    }

    /**
     * When JavaScript omits or resets the prop, the view falls back to enabled.
     */
    @ReactProp(name = "enabled", defaultBoolean = true)
    public void setEnabled(SuperSwipeRefreshLayout view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @ReactProp(name = "colors", customType = "ColorArray")
    public void setColors(SuperSwipeRefreshLayout view, @Nullable ReadableArray colors) {
    }

    @ReactProp(name = "progressBackgroundColor", defaultInt = 0, customType = "Color")
    public void setProgressBackgroundColor(SuperSwipeRefreshLayout view, int color) {
    }

    @ReactProp(name = "size", defaultInt = 1)
    public void setSize(SuperSwipeRefreshLayout view, int size) {
    }

    /**
     * JavaScript sets this to false once its data arrives, since nothing in this manager ends the
     * animation on its own.
     */
    @ReactProp(name = "refreshing")
    public void setRefreshing(SuperSwipeRefreshLayout view, boolean refreshing) {
        view.setRefreshing(refreshing);

    }

    @ReactProp(name = "progressViewOffset", defaultFloat = 0f)
    public void setProgressViewOffset(SuperSwipeRefreshLayout view, float offset) {
    }
}
