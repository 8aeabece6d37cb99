package com.jalvonia.view;

import android.content.Context;

import com.jalvonia.been.LableBean2;

/**
 * A LableView2 row whose value shows a verification status.
 */
public class LableView22 extends LableView2 {

    public LableView22(Context context, LableBean2 lableBean2) {
        super(context, lableBean2);
    }

    public void setStstus(String status) {
        valueTv.setText(status);
    }
}
