/*
 * Shows gallery images as a grid of cards, one per bean in the caller's list, loading each picture
 * from its URL through GlideHelper. The card's name and price texts are hidden, so only the
 * picture shows. The adapter never changes the list; it only passes the position of a long-pressed
 * card to the listener.
 */
package com.jalvonia.ui.adapter.image;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.ImagePublishImageBean;
import com.jalvonia.listeners.IRecyclerItemLongClickListener;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Published gallery images; a long press is reported to the listener.
 */
public class ImagePublishDetailAdapter extends BaseAdapter {
    Context mContext;
    List<ImagePublishImageBean> notes;
    IRecyclerItemLongClickListener listener;

    public ImagePublishDetailAdapter(Context mContext, List<ImagePublishImageBean> notes, IRecyclerItemLongClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        // Holders are reused while scrolling, so every bind loads the image again for the bean at
        // this position.
        GlideHelper.load(mContext, viewHolder.img, notes.get(position).getImageUrl());
        viewHolder.nameTv.setVisibility(View.GONE);
        viewHolder.priceTv.setVisibility(View.GONE);
        // Returning true marks the long press as handled even when no listener is set, so Android
        // does not also deliver an ordinary click.
        viewHolder.view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.longItemClick(position);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per bean; an empty list shows an empty grid.
        return notes.size();
    }
}
