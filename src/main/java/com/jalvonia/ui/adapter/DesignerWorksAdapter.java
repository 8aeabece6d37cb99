/*
 * Shows a designer shop's works as grid cards of cover image and product name, with the price
 * field hidden. The designerType given at construction draws nothing; it is only handed on to
 * DesignerWorksDetailActivity with the tapped work, so one adapter instance serves works of a
 * single type. The list is held by reference and read by index on each bind.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.DesignerWorksBean;
import com.jalvonia.ui.activity.DesignerWorksDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Works of a designer shop; a tap opens the work with the designer type it was built with.
 */
public class DesignerWorksAdapter extends BaseAdapter {
    Context mContext;
    List<DesignerWorksBean> notes;
    /**
     * Passed through unchanged under DesignerWorksDetailActivity.TYPE; the adapter never checks or
     * reads it otherwise.
     */
    String designerType;

    public DesignerWorksAdapter(Context mContext, List<DesignerWorksBean> notes, String designerType) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.designerType = designerType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final DesignerWorksBean bean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, bean.getTopPicUrl());
        viewHolder.nameTv.setText(bean.getProductName());
        // Hidden on every bind, so this grid never shows a price even though the card layout has
        // that field.
        viewHolder.priceTv.setVisibility(View.GONE);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole work bean goes under "data", so DesignerWorksBean must stay
                // Serializable.
                bundle.putSerializable("data", bean);
                bundle.putString(DesignerWorksDetailActivity.TYPE, designerType);
                CommonHelper.goActivity(mContext, DesignerWorksDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
