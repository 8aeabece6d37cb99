/*
 * Draws service goods as grid cards or as list rows, chosen once by listType. All drawing lives in
 * the static bind, so the market home grid can reuse it for its service cells without an adapter
 * instance. A tap starts MarketWitkeyDetailActivity with only the goods id as a string, not the
 * bean. The list is held by reference and read by index on each bind.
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
import com.jalvonia.been.MarketWitkeyBean;
import com.jalvonia.ui.activity.MarketWitkeyDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;

import java.util.List;

/**
 * Service (witkey) goods list. listType 0 draws grid cards, 1 list rows; a tap opens the goods
 * detail with its goods id under "data".
 */
public class MarketWitkeyAdapter extends BaseAdapter {
    Context mContext;
    List<MarketWitkeyBean> notes;
    int listType;

    public MarketWitkeyAdapter(Context mContext, List<MarketWitkeyBean> notes, int listType) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listType = listType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // listType 0 picks the grid card; any other value, negatives included, picks the list row.
        // viewType is ignored, so every holder of one adapter gets the same layout.
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(listType == 0 ? R.layout.item_grid_card : R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to CardViewHolder, which matches what onCreateViewHolder builds.
        bind(mContext, (CardViewHolder) holder, notes.get(position));
    }

    /**
     * Also used by the market home grid for its service cells.
     */
    static void bind(final Context context, CardViewHolder viewHolder, final MarketWitkeyBean marketWitkeyBean) {
        // The picture address is a fixed base with the goods image GUID appended; no other bean
        // field affects the image.
        GlideHelper.load(context, viewHolder.img, "http://images.shop.example/Image/Business/" + marketWitkeyBean.getWitKeyGoodsImageGUID());
        viewHolder.nameTv.setText(marketWitkeyBean.getGoodsName());
        // The currency sign is always prefixed; unlike the city line, there is no empty check
        // here.
        viewHolder.priceTv.setText("￥" + marketWitkeyBean.getPrice());
        // The grid card may lack value_tv, and CardViewHolder leaves views a layout lacks null,
        // hence the check; list rows get the city or an empty string.
        if (viewHolder.valueTv != null) {
            viewHolder.valueTv.setText(StringHelper.isEmpty(marketWitkeyBean.getCityName()) ? "" : marketWitkeyBean.getCityName());
        }
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only the goods id crosses to the detail screen, so MarketWitkeyBean need not be
                // Serializable for this path.
                bundle.putString("data", marketWitkeyBean.getGoodsId());
                CommonHelper.goActivity(context, MarketWitkeyDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
