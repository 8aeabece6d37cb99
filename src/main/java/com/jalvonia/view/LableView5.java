package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;

/**
 * One "title  value" row of a detail page. LableView4, LableView6, LableView8 and
 * LableViewTaskRelease are the same row under the names their screens use.
 */
public class LableView5 extends LinearLayout {
    TextView titleTv;
    TextView valueTv;

    public LableView5(Context context, String title, String value) {
        super(context);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_lableview5, this);
        titleTv = findViewById(R.id.title_tv);
        valueTv = findViewById(R.id.value_tv);
        titleTv.setText(title);
        valueTv.setText(value == null ? "" : value);
    }
}
