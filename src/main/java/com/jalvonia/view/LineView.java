/*
 * Builds a plain full-width view with a light grey background and a fixed height of 10 dp, turned
 * into pixels by screen density, sized for a LinearLayout parent.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvonia.R;

/**
 * Grey gap that separates the blocks of a detail page.
 */
public class LineView extends View {

    public LineView(Context context) {
        super(context);
        setBackgroundColor(context.getResources().getColor(R.color.color_efefef));
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (10 * context.getResources().getDisplayMetrics().density)));
    }
}
