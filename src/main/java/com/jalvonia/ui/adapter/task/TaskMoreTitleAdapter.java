/*
 * Shows brand names as a column of rows and draws the row whose bean is selected with orange text
 * on white, with every other row in dark text on light grey. The adapter only reads the selection.
 * A tap is passed by position to the item listener inherited from BaseAdapter, and whoever handles
 * it has to update the beans and refresh the list for the highlight to move.
 */
package com.jalvonia.ui.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.TaskMoreTitleBean;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;

import java.util.List;

/**
 * Brand column of the more-controls screen; the selected brand is highlighted and a tap is
 * reported to the item listener.
 */
public class TaskMoreTitleAdapter extends BaseAdapter {
    Context mContext;
    List<TaskMoreTitleBean> notes;

    public TaskMoreTitleAdapter(Context mContext, List<TaskMoreTitleBean> notes) {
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
        TaskMoreTitleBean bean = notes.get(position);
        viewHolder.nameTv.setText(bean.getEnterpriseBrandName());
        // Both text colour and background are set on every bind, so recycled rows never keep the
        // highlight of a bean they showed before.
        viewHolder.nameTv.setTextColor(bean.isSelect() ? 0xFFF57516 : 0xFF333333);
        viewHolder.view.setBackgroundColor(bean.isSelect() ? 0xFFFFFFFF : 0xFFF5F5F5);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bean is changed here; if no listener is registered, tapping a row has no
                // effect.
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
