package com.jalvonia.ui.load;

import android.content.Context;

/**
 * Pull-down header of the task detail screen; it shows the same states as HeaderLoadView.
 */
public class HeaderTaskLoadView extends HeaderLoadView {

    public HeaderTaskLoadView(Context context) {
        super(context);
    }
}
