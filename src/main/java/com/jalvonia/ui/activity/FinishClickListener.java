/*
 * Click listener that closes the given detail activity by calling its finish() method whenever the
 * attached view is tapped.
 */
package com.jalvonia.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final HomeRecommendDetailActivity activity;

    FinishClickListener(HomeRecommendDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
