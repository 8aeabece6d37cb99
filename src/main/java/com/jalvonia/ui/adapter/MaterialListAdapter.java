/*
 * Shows material goods as grid cards of cover image, material name and a unit price line. A tap
 * starts MaterialWorksDetailActivity with two strings, the resource id and the material name,
 * rather than the bean. The list is held by reference and read by index on each bind.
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
import com.jalvonia.been.MaterialGoodsListBean;
import com.jalvonia.ui.activity.MaterialWorksDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;

import java.util.List;

/**
 * Material goods cards; a tap opens the goods detail by productId and productName.
 */
public class MaterialListAdapter extends BaseAdapter {
    Context mContext;
    List<MaterialGoodsListBean> notes;

    public MaterialListAdapter(Context mContext, List<MaterialGoodsListBean> notes) {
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final MaterialGoodsListBean bean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, bean.getFCoverImagePath());
        viewHolder.nameTv.setText(bean.getFMaterialName());
        // With price 12 and unit m the text is ￥12/m; with no unit it is ￥12; an empty price
        // blanks the field even when a unit is set.
        viewHolder.priceTv.setText(StringHelper.isEmpty(bean.getFPricePerUnit()) ? "" : "￥" + bean.getFPricePerUnit()
                + (StringHelper.isEmpty(bean.getPriceUnit()) ? "" : "/" + bean.getPriceUnit()));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen reads two keys: productId holds the resource id and
                // productName the material name.
                bundle.putString("productId", bean.getPResourceId());
                bundle.putString("productName", bean.getFMaterialName());
                CommonHelper.goActivity(mContext, MaterialWorksDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
