/*
 * Shows company notices as two-line rows: the notice text on top, and below it the publisher's
 * name followed by the creation date converted by DateHelper. It has no click handling and never
 * changes the caller's list.
 */
package com.jalvonia.ui.adapter.works;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.WorksNoticeBean;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;
import com.jalvonia.utils.DateHelper;

import java.util.List;

/**
 * Company notices: the text, who published it and when.
 */
public class WorksNoticeListAdapter extends BaseAdapter {
    Context mContext;
    List<WorksNoticeBean> notes;

    public WorksNoticeListAdapter(Context mContext, List<WorksNoticeBean> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        WorksNoticeBean bean = notes.get(position);
        // The whole notice content goes into the name line; this adapter sets no length limit.
        viewHolder.nameTv.setText(bean.getContent());
        // With no publisher name, only the date shows; otherwise the name and two spaces come
        // first.
        viewHolder.valueTv.setText((bean.getCreateUserName() == null ? "" : bean.getCreateUserName() + "  ")
                + DateHelper.UTCStringtODefaultString(bean.getCreateDate()));
    }

    @Override
    public int getItemCount() {
        // One row per notice; an empty list shows nothing.
        return notes.size();
    }
}
