package com.jalvonia.ui.adapter;

import android.content.Context;

import com.jalvonia.been.HomeFirstTuAnBean;
import com.jalvonia.ui.activity.HomeRecommendActivity;

import java.util.List;

/**
 * Home page preview of the pattern (tuan) recommend list.
 */
public class HomeFirstTuAnAdapter extends HomeRecommendAdapter {

    public HomeFirstTuAnAdapter(Context mContext, List<HomeFirstTuAnBean> notes) {
        super(mContext, notes, HomeRecommendActivity.TUAN);
    }
}
