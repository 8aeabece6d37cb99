/*
 * Hosts a React Native app inside this fragment: once the views are bound, a root view is started
 * on the app-wide React instance manager and placed in reactLayout, and it is unmounted when the
 * fragment is destroyed.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.jalvonia.R;
import com.jalvonia.utils.RnHelper;

/**
 * rn: the home page drawn by React Native inside reactLayout. The banner view manager sets VId and
 * reactContext when it creates its view.
 */
public class HomeFirstFragment_ extends BaseFragment {

    /**
     * Static, so every instance and any outside code share one value, which outlives each
     * fragment.
     */
    public static ReactContext reactContext;//上下文
    public static int VId = 0;

    @BindView(R.id.react_layout)
    ViewGroup reactLayout;
    ReactRootView mReactRootView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homefirst_rn;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // A new root view is built on each call and started under the module name "jalvonia",
        // using the single instance manager kept by RnHelper.
        mReactRootView = new ReactRootView(mContext);
        mReactRootView.startReactApplication(RnHelper.getRnHelper().getReactInstanceManager(), "jalvonia");
        reactLayout.addView(mReactRootView);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The root view is assigned only in initViewsAndEvents, so the check covers a destroy that
        // comes before the views were initialised.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
    }
}
