/*
 * Shows gallery images in grid cards with only the picture and a check icon. A tap flips the
 * select flag stored on the image's bean and rebinds just that cell. The selection therefore lives
 * in the shared list, and whoever holds that list can collect the checked images.
 */
package com.jalvonia.ui.adapter.image;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.ImageMapImageBean;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Images of a gallery folder for batch handling; a tap checks or unchecks the image.
 */
public class ImageMapDetailHandleAdapter extends BaseAdapter {
    Context mContext;
    List<ImageMapImageBean> notes;

    public ImageMapDetailHandleAdapter(Context mContext, List<ImageMapImageBean> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final ImageMapImageBean bean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, bean.getImageUrl());
        // The grid card's name and price views are hidden because only the image is shown here.
        viewHolder.nameTv.setVisibility(View.GONE);
        viewHolder.priceTv.setVisibility(View.GONE);
        viewHolder.checkImg.setVisibility(View.VISIBLE);
        viewHolder.checkImg.setImageResource(bean.isSelect() ? R.drawable.tuku_ic_xuanzhaop_p : R.drawable.tuku_ic_xuanzhaop);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelect(!bean.isSelect());
                // Rebinding this one cell is enough, since no other cell's state changed.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
