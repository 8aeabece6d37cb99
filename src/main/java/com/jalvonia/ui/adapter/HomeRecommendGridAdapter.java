package com.jalvonia.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * Filter option grid of the recommend screens; the options are plain names.
 */
public class HomeRecommendGridAdapter extends MarketWitkeyGridAdapter<String> {

    public HomeRecommendGridAdapter(Context mContext, List<String> notes) {
        super(mContext, notes);
    }
}
