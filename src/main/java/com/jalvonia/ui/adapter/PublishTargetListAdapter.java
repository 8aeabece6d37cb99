/*
 * Lists followed shops by name with a check icon taken from each bean's select flag, in a text row
 * with no image. A tap flips the bean's flag, calls the listener so it can react to the change or
 * reverse it, and then redraws every row. getPositionForSection finds the first shop whose letters
 * start with a given upper-case character, for use by an index bar.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.PublishTargetBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;

import java.util.List;

/**
 * Followed shops to target. A tap toggles the row's selection, then the listener may undo it
 * (over the limit) before the rows are redrawn.
 */
public class PublishTargetListAdapter extends BaseAdapter {
    Context mContext;
    List<PublishTargetBean> notes;
    IRecyclerItemClickListener listener;

    public PublishTargetListAdapter(Context mContext, List<PublishTargetBean> notes, IRecyclerItemClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // CardViewHolder is reused with the text row layout, so that layout must provide the name
        // and check views bound below.
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final PublishTargetBean publishTargetBean = notes.get(position);
        viewHolder.nameTv.setText(publishTargetBean.getShopName());
        viewHolder.checkImg.setVisibility(View.VISIBLE);
        // The icon follows the flag held on the bean, so a recycled row always shows the current
        // state.
        viewHolder.checkImg.setImageResource(publishTargetBean.isSelect() ? R.drawable.btn_select_highlighted : R.drawable.btn_select);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before itemClick so the listener sees the new value;
                // notifyDataSetChanged comes after, so any reversal the listener makes is what
                // gets drawn.
                publishTargetBean.setSelect(!publishTargetBean.isSelect());
                if (listener != null) {
                    listener.itemClick(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Returns the first position whose letter (upper case) is section, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            // Returns the first position only; if no shop's letters begin with the section
            // character, the loop ends and -1 is returned.
            if (notes.get(i).getLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
