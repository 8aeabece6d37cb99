package com.jalvonia.ui.adapter.decoration;

import android.content.Context;

import com.jalvonia.been.FollowListBean;

import java.util.List;

/**
 * Letter headers over the pinyin-sorted list of followed users. The list is read at draw time, so it may be
 * refilled in place.
 */
public class FollowTitleItemDecoration extends TitleItemDecoration {
    private List<FollowListBean> mData;

    public FollowTitleItemDecoration(Context context, List<FollowListBean> data) {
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
