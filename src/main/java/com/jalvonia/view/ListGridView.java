package com.jalvonia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image grid of the publish detail screens: a full-height grid like NoGridView.
 */
public class ListGridView extends NoGridView {

    public ListGridView(Context context) {
        super(context);
    }

    public ListGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
