/*
 * Draws the category column. The row at selectPosIng gets the highlight text and background
 * colours, and rows whose position is in selectPos show a check mark. A tap first tells the
 * inherited click listener and then moves the highlight to the tapped row, which redraws all rows.
 * setSelectPos and removeSelectPos only edit the set, so their check marks appear at the next
 * redraw.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.RecommendVIPZixunScreenBean;

import java.util.HashSet;
import java.util.List;

/**
 * Category column of the tag filter. The category being viewed is highlighted; categories that
 * hold chosen tags carry a check mark.
 */
public class RecommendVIPZixunLeftAdapter extends BaseAdapter {
    Context mContext;
    List<RecommendVIPZixunScreenBean> notes;
    /**
     * -1 matches no position, so no row is highlighted until one is chosen.
     */
    int selectPosIng = -1;
    /**
     * It is a set, so adding the same position twice keeps a single entry.
     */
    HashSet<Integer> selectPos = new HashSet<>();

    public RecommendVIPZixunLeftAdapter(Context mContext, List<RecommendVIPZixunScreenBean> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    public void setSelectPosIng(int selectPosIng) {
        this.selectPosIng = selectPosIng;
        notifyDataSetChanged();
    }

    public void setSelectPos(int pos) {
        // Neither this nor removeSelectPos notifies the adapter; follow them with setSelectPosIng
        // or a notify call to update the check marks.
        selectPos.add(pos);
    }

    public void removeSelectPos(int pos) {
        selectPos.remove(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        viewHolder.nameTv.setText(notes.get(position).getName());
        // Text colour and background are both set on each bind so that recycled rows lose an old
        // highlight.
        viewHolder.nameTv.setTextColor(position == selectPosIng ? 0xFFF57516 : 0xFF333333);
        viewHolder.view.setBackgroundColor(position == selectPosIng ? 0xFFFFFFFF : 0xFFF5F5F5);
        viewHolder.checkImg.setVisibility(selectPos.contains(position) ? View.VISIBLE : View.GONE);
        // The icon is always the highlighted drawable; membership in the set only controls whether
        // it is shown.
        viewHolder.checkImg.setImageResource(R.drawable.btn_select_highlighted);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iRecyclerItemClickListener is not declared in this class, so it comes from
                // BaseAdapter. It runs before the highlight moves, so during the call selectPosIng
                // still holds the previous row.
                if (iRecyclerItemClickListener != null) {
                    iRecyclerItemClickListener.itemClick(position);
                }
                setSelectPosIng(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
