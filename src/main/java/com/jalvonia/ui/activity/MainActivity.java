/*
 * Home screen that takes its content from BaseRnActivity, with no event bus binding and no setup
 * of its own.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;

/**
 * 首页
 */

public class MainActivity extends BaseRnActivity {

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
    }
}
