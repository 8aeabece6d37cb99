/*
 * Activity whose creation step calls the base implementation and then builds a TextView holding a
 * fixed text string.
 */
package com.ixlerix;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

public class XingeActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("test");
    }

}
