package com.jalvonia.view;

import android.content.Context;

/**
 * A "title  value" row; see LableView5.
 */
public class LableView4 extends LableView5 {

    public LableView4(Context context, String title, String value) {
        super(context, title, value);
    }
}
