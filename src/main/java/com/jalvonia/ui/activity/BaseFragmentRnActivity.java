package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.jalvonia.utils.RnHelper;

/**
 * BaseActivity that hosts React Native views in its fragments: it passes its lifecycle and the
 * back key to the app's ReactInstanceManager (RnHelper); a back press that JS leaves alone comes
 * back through invokeDefaultOnBackPressed.
 */
public abstract class BaseFragmentRnActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    protected ReactInstanceManager mReactInstanceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mReactInstanceManager = RnHelper.getRnHelper().getReactInstanceManager();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mReactInstanceManager.onHostResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mReactInstanceManager.onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReactInstanceManager.onHostDestroy(this);
    }

    @Override
    public void onBackPressed() {
        mReactInstanceManager.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
