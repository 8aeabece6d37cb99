package com.jalvonia.ui.adapter;

import android.content.Context;

import com.jalvonia.been.HomeFirstKuanshiBean;
import com.jalvonia.ui.activity.HomeRecommendActivity;

import java.util.List;

/**
 * Home page preview of the design works (kuanshi) recommend list.
 */
public class HomeFirstKuanAdapter extends HomeRecommendAdapter {

    public HomeFirstKuanAdapter(Context mContext, List<HomeFirstKuanshiBean> notes) {
        super(mContext, notes, HomeRecommendActivity.KUANSHI);
    }
}
