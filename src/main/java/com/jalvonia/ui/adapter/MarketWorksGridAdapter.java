package com.jalvonia.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * Category filter grid of the works market: parent names (strings) and their design types.
 */
public class MarketWorksGridAdapter<T> extends MarketWitkeyGridAdapter<T> {

    public MarketWorksGridAdapter(Context mContext, List<T> notes) {
        super(mContext, notes);
    }
}
