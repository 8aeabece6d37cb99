package com.jalvonia.module.refresh;

import android.content.Context;

import com.jalvonia.ui.load.HeaderLoadView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Refresh header of SwipeRefreshViewManager's layout; it shows the states of HeaderLoadView.
 */
public class Header extends HeaderLoadView implements RefreshHeader {

    public Header(Context context) {
        super(context);
    }

    @Override
    public void onPulling(float percent) {
        onPullingDown(percent);
    }

    @Override
    public void onStart() {
        startAnim();
    }
}
