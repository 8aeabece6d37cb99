package com.jalvonia.ui.adapter;

import android.content.Context;

import com.jalvonia.been.HomeFirstZixunBean;
import com.jalvonia.ui.activity.HomeRecommendActivity;

import java.util.List;

/**
 * Home page preview of the gallery (zixun) list; taps go to the item listener.
 */
public class HomeFirstZixunAdapter extends HomeRecommendAdapter {

    public HomeFirstZixunAdapter(Context mContext, List<HomeFirstZixunBean> notes) {
        super(mContext, notes, HomeRecommendActivity.ZIXUN);
    }
}
