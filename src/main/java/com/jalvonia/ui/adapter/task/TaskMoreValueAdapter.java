/*
 * Shows the names of control beans as rows, with a check mark on every row whose bean is selected.
 * The adapter never changes the selection. It passes the tapped position to the item listener
 * inherited from BaseAdapter, so the receiver must flip the beans and refresh the list for the
 * check to move.
 */
package com.jalvonia.ui.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.TaskMoreValueBean;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;

import java.util.List;

/**
 * Controls of the chosen brand; the picked one is checked and a tap is reported to the item
 * listener.
 */
public class TaskMoreValueAdapter extends BaseAdapter {
    Context mContext;
    List<TaskMoreValueBean> notes;

    public TaskMoreValueAdapter(Context mContext, List<TaskMoreValueBean> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        TaskMoreValueBean bean = notes.get(position);
        viewHolder.nameTv.setText(bean.getName());
        // Selection is shown only through visibility; the image is always the highlighted
        // drawable, set again on each bind.
        viewHolder.checkImg.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        viewHolder.checkImg.setImageResource(R.drawable.btn_select_highlighted);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time. If the list changes without a refresh,
                // the listener receives that old index.
                if (iRecyclerItemClickListener != null) {
                    iRecyclerItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
