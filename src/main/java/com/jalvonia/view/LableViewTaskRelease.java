package com.jalvonia.view;

import android.content.Context;

/**
 * A "title  value" row of the task release detail; see LableView5.
 */
public class LableViewTaskRelease extends LableView5 {

    public LableViewTaskRelease(Context context, String title, String value) {
        super(context, title, value);
    }
}
