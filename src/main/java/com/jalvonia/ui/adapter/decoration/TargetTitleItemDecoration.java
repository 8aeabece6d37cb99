package com.jalvonia.ui.adapter.decoration;

import android.content.Context;

import com.jalvonia.been.PublishTargetBean;

import java.util.List;

/**
 * Letter headers over the pinyin-sorted list of followed shops. The list is read at draw time, so it may be
 * refilled in place.
 */
public class TargetTitleItemDecoration extends TitleItemDecoration {
    private List<PublishTargetBean> mData;

    public TargetTitleItemDecoration(Context context, List<PublishTargetBean> data) {
        super(context);
        mData = data;
    }

    @Override
    int getCount() {
        return mData.size();
    }

    @Override
    String getLetters(int position) {
        return mData.get(position).getLetters();
    }
}
