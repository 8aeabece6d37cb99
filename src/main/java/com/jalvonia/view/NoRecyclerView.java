package com.jalvonia.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView of the paged task detail screen; it keeps its scrolling to itself.
 */
public class NoRecyclerView extends RecyclerView {

    public NoRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public NoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
