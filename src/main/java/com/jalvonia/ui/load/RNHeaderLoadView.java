package com.jalvonia.ui.load;

import android.content.Context;

/**
 * Header and footer of the React Native refresh layout (SuperSwipeRefreshLayout); it shows the
 * same states as HeaderLoadView.
 */
public class RNHeaderLoadView extends HeaderLoadView {

    public RNHeaderLoadView(Context context) {
        super(context);
    }
}
