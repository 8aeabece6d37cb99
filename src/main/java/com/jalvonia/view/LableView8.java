package com.jalvonia.view;

import android.content.Context;

/**
 * A "title  value" row; see LableView5.
 */
public class LableView8 extends LableView5 {

    public LableView8(Context context, String title, String value) {
        super(context, title, value);
    }
}
