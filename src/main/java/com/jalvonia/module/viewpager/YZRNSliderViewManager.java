/*
 * Exposes ConvenientBanner to React Native as a native view and publishes its id and context to
 * two fragment classes through static fields. A "url" prop starts a banner request. The
 * "updateData" command rebuilds the banner list from JSON stored in preferences, sorts it by
 * numeric weight and passes it to the view. The class also declares the JS event names and command
 * ids.
 */
package com.jalvonia.module.viewpager;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.BannerBean;
import com.jalvonia.module.viewpager.cus.ConvenientBanner;
import com.jalvonia.ui.fragment.HomeFirstFragment2;
import com.jalvonia.ui.fragment.HomeFirstFragment_;
import com.jalvonia.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YZRNSliderViewManager extends ViewGroupManager<ConvenientBanner> {

    /**
     * JavaScript looks up this native component by this name.
     */
    protected static final String REACT_CLASS = "CusAndroidViewPager";
    /**
     * getCommandsMap sends these ids to JavaScript, and receiveCommand switches on the ids it gets
     * back.
     */
    public static final int COMMAND_SET_PAGE = 1;
    public static final int COMMAND_SET_PAGE_WITHOUT_ANIMATION = 2;
    public static final int UPDATEDATA = 3;


    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected ConvenientBanner createViewInstance(ThemedReactContext reactContext) {
        ConvenientBanner yViewPager = new ConvenientBanner(reactContext);
        // These static fields are overwritten each time a banner is created, so they always point
        // at the most recently created one. The view ids are stored once React has assigned them.
        HomeFirstFragment_.reactContext = reactContext;
        HomeFirstFragment2.reactContext = reactContext;
        return yViewPager;
    }

    @Override
    protected void onAfterUpdateTransaction(ConvenientBanner view) {
        super.onAfterUpdateTransaction(view);
        HomeFirstFragment_.VId = view.getId();
        HomeFirstFragment2.VId = view.getId();
    }

    @Override
    protected void addEventEmitters(ThemedReactContext reactContext, ConvenientBanner view) {

    }

    @ReactProp(name = "url")
    public void getUrl(ConvenientBanner viewPager, String url) {
        // Setting the url prop makes the banner start its own request, tagged with the GETBANNER
        // event constant.
        viewPager.toRequest(ApiContants.EventTags.GETBANNER);

    }

    @ReactProp(name = "scrollEnabled", defaultBoolean = true)
    public void setScrollEnabled(ConvenientBanner viewPager, boolean value) {

    }

    @Override
    public boolean needsCustomLayoutForChildren() {
        // Returning true tells React Native not to lay out this view's children. The banner places
        // them itself.
        return true;
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // Maps native event names to JS prop names. For example, topPageScroll reaches JavaScript
        // as onPageScroll, while the other four use their own names as the registration name.
        builder.put("topPageScroll", MapBuilder.of("registrationName", "onPageScroll"));
        builder.put("topPageScrollStateChanged", MapBuilder.of("registrationName", "topPageScrollStateChanged"));
        builder.put("topPageSelected", MapBuilder.of("registrationName", "topPageSelected"));
        builder.put("topChange", MapBuilder.of("registrationName", "topChange"));
        builder.put("updateData", MapBuilder.of("registrationName", "updateData"));
        return builder.build();
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "setPage", COMMAND_SET_PAGE,
                "setPageWithoutAnimation", COMMAND_SET_PAGE_WITHOUT_ANIMATION,
                "updateData", UPDATEDATA
        );
    }

    @Override
    public void receiveCommand(final ConvenientBanner viewPager, int commandType, @Nullable ReadableArray args) {
        switch (commandType) {
            case COMMAND_SET_PAGE: {

                break;
            }
            case COMMAND_SET_PAGE_WITHOUT_ANIMATION: {

                break;
            }
            case UPDATEDATA: {
                System.out.println("js更新viewpager-------------");
                List<BannerBean> mBannerList = new ArrayList<>();
                try {
                    // Reads the "widgets" array from the string cached under HOMEBANNER. Each
                    // entry needs string cover, type and weight keys. A JSONException is caught
                    // and printed, so the list keeps only the entries added before the failure.
                    JSONArray array = new JSONObject(PreferenceHelper.getPrefString(viewPager.getContext(), "HOMEBANNER", "")).getJSONArray("widgets");
                    for (int i = 0; i < array.length(); i++) {
                        BannerBean bb = new BannerBean();
                        bb.setCover(array.getJSONObject(i).getString("cover"));
                        bb.setType(array.getJSONObject(i).getString("type"));
                        bb.setWeight(array.getJSONObject(i).getString("weight"));
                        bb.setJson(array.getJSONObject(i));
                        mBannerList.add(bb);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Bubble sort banners by ascending weight
                for (int j = 0; j < mBannerList.size() - 1; j++) {
                    for (int i = 0; i < mBannerList.size() - 1 - j; i++) {
                        // Each weight is parsed as an int, so a non-numeric weight throws
                        // NumberFormatException outside the try block. For weights 3, 1, 2, the
                        // first pass swaps to 1, 3, 2 and then to 1, 2, 3. Equal weights never
                        // swap, so they keep their JSON order.
                        if (Integer.parseInt(mBannerList.get(i).getWeight()) > Integer.parseInt(mBannerList.get(i + 1).getWeight())) {
                            BannerBean t = mBannerList.get(i);
                            mBannerList.set(i, mBannerList.get(i + 1));
                            mBannerList.set(i + 1, t);
                        }
                    }
                }
                for (BannerBean b : mBannerList) {
                    System.out.println("js更新viewpager-------------" + b.getCover());
                }
                // The banner receives the list already in ascending weight order.
                viewPager.setDatas(mBannerList);
                break;
            }
        }
    }
}
