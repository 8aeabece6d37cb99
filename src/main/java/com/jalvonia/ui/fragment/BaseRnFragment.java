package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.jalvonia.utils.RnHelper;

/**
 * A page whose content is the app's React Native view, run by the ReactInstanceManager of
 * RnHelper; the host activity (BaseFragmentRnActivity) drives its lifecycle.
 */
public abstract class BaseRnFragment extends BaseFragment {
    protected ReactRootView mReactRootView;

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mReactRootView = new ReactRootView(mContext);
        mReactRootView.startReactApplication(RnHelper.getRnHelper().getReactInstanceManager(), "jalvonia", null);
        return mReactRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mReactRootView.unmountReactApplication();
    }
}
