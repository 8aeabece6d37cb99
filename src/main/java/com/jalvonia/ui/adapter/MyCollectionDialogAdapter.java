/*
 * Lists collection folders as cards showing cover image, name and item count, and reports a row
 * tap to the listener as the row's position. The adapter keeps the list it was given, not a copy,
 * so the owner changes rows by editing that list and then notifying the adapter.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.CollectionBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Collection folders offered by the collect dialog; a tap reports the chosen folder's position.
 */
public class MyCollectionDialogAdapter extends BaseAdapter {
    Context mContext;
    List<CollectionBean> notes;
    IRecyclerItemClickListener listener;

    public MyCollectionDialogAdapter(Context mContext, List<CollectionBean> notes, IRecyclerItemClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attach leaves it to RecyclerView to add the inflated card to the
        // parent.
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        CollectionBean collectionBean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, collectionBean.getImg());
        viewHolder.nameTv.setText(collectionBean.getName());
        // A fixed suffix follows the count, so a count of 3 shows as "3个内容".
        viewHolder.valueTv.setText(collectionBean.getCount() + "个内容");
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing; the position passed is the one captured
                // when the row was bound.
                if (listener != null) {
                    listener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
