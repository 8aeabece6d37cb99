package com.jalvonia.ui.adapter.decoration;

import android.content.Context;

import com.jalvonia.been.WorkerBean;

import java.util.List;

/**
 * Letter headers over the pinyin-sorted list of colleagues. The list is read at draw time, so it may be
 * refilled in place.
 */
public class WorkerTitleItemDecoration extends TitleItemDecoration {
    private List<WorkerBean> mData;

    public WorkerTitleItemDecoration(Context context, List<WorkerBean> data) {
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
