/*
 * Image settings screen whose only setup sets the toolbar title over the activity_systemimg
 * layout.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;

import com.jalvonia.R;

public class SystemImgActivity extends BaseActivity {
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_systemimg;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("图片设置");
    }
}
