/*
 * Shows order meeting task beans as cards with design number, style number and person in charge,
 * and the image hidden. One adapter flag switches between two tap behaviours. In select mode a tap
 * flips the bean's own isSelect so the caller can collect the checked beans from its list.
 * Otherwise a tap hands the whole list and the tapped index to TaskReleaseDetailActivity_.
 */
package com.jalvonia.ui.adapter.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.TaskReleaseBean;
import com.jalvonia.ui.activity.taskManage.TaskReleaseDetailActivity_;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;
import com.jalvonia.utils.CommonHelper;

import java.util.ArrayList;

/**
 * Order meeting tasks of one tab (value is the tab id). In select mode a tap checks the row for
 * the batch approval; otherwise it opens the task pages at this row.
 */
public class TaskReleaseAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<TaskReleaseBean> notes;
    /**
     * Kept from the constructor; it is not read anywhere in this adapter.
     */
    String value;
    /**
     * The adapter-wide mode switch, separate from each bean's isSelect flag, which records whether
     * that row is checked.
     */
    boolean isSelect = false;

    public TaskReleaseAdapter(Context mContext, ArrayList<TaskReleaseBean> notes, String value) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.value = value;
    }

    /**
     * Redraws every row so the check icons appear or disappear together. The beans' checked flags
     * are left as they were when the mode changes.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final TaskReleaseBean bean = notes.get(position);
        viewHolder.img.setVisibility(View.GONE);
        viewHolder.nameTv.setText("设计号: " + bean.getDesignNumber());
        // A missing style number prints as an empty value after the label instead of "null".
        viewHolder.valueTv.setText("款号: " + (bean.getStyleNumber() == null ? "" : bean.getStyleNumber()));
        viewHolder.priceTv.setText("负责人: " + (bean.getPersonCharge().getUserName() == null ? "" : bean.getPersonCharge().getUserName()));
        viewHolder.checkImg.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // The icon is chosen even while hidden, so turning select mode on shows each bean's
        // existing state right away.
        viewHolder.checkImg.setImageResource(bean.isSelect() ? R.drawable.btn_select_highlighted : R.drawable.btn_select);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect) {
                    bean.setSelect(!bean.isSelect());
                    // Only the tapped row needs redrawing, because no other bean changes.
                    notifyItemChanged(position);
                } else {
                    Bundle bundle = new Bundle();
                    // The whole list travels with the tapped index, under the key spelled
                    // "postion" as the detail activity reads it.
                    bundle.putSerializable("data", notes);
                    bundle.putInt("postion", position);
                    CommonHelper.goActivity(mContext, TaskReleaseDetailActivity_.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
