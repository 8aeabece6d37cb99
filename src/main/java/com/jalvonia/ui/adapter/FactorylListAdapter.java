/*
 * Draws clothing factory rows as list cards: shop top image, merchant name, a location line and
 * the product types in the price field. A tap sends the whole list bean under "data" to
 * FactoryDetailActivity. The list is held by reference and read by index on each bind.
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
import com.jalvonia.been.FactoryListBean;
import com.jalvonia.ui.activity.FactoryDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;

import java.util.List;

/**
 * Clothing factory rows; a tap opens the factory's shop with its list bean under "data".
 */
public class FactorylListAdapter extends BaseAdapter {
    Context mContext;
    List<FactoryListBean> notes;

    public FactorylListAdapter(Context mContext, List<FactoryListBean> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final FactoryListBean factoryListBean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, factoryListBean.getShopTopUrl());
        viewHolder.nameTv.setText(factoryListBean.getMerchantName());
        // Province and city are joined with no separator; a part StringHelper.isEmpty rejects
        // becomes an empty string, so a row with only a city shows just the city, and one with
        // neither shows an empty line.
        viewHolder.valueTv.setText((StringHelper.isEmpty(factoryListBean.getProvince()) ? "" : factoryListBean.getProvince())
                + (StringHelper.isEmpty(factoryListBean.getCity()) ? "" : factoryListBean.getCity()));
        // The product type's string form loses its square brackets, so a value printing as
        // [Shirts, Coats] shows as Shirts, Coats; null leaves the field empty.
        viewHolder.priceTv.setText(factoryListBean.getProductType() == null ? ""
                : factoryListBean.getProductType().toString().replace("[", "").replace("]", ""));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Serialized whole into the bundle, so FactoryListBean must stay Serializable.
                bundle.putSerializable("data", factoryListBean);
                CommonHelper.goActivity(mContext, FactoryDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
