package com.jalvonia.view;

import android.content.Context;

/**
 * A "title  value" row; see LableView5.
 */
public class LableView6 extends LableView5 {

    public LableView6(Context context, String title, String value) {
        super(context, title, value);
    }
}
