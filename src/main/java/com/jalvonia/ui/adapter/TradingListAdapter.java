/*
 * Shows demands of one market type as cards with image, title, location with deadline, and price
 * with bid count. The type string given to the constructor is fixed for the adapter. Each tap
 * sends it, together with the row's reward id, to TradingDetailActivity.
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
import com.jalvonia.been.TradingListItemBean;
import com.jalvonia.ui.activity.TradingDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;

import java.util.List;

/**
 * Demand list of one market type (Contants.MarketType); a tap opens the demand's trading detail
 * with its reward id under "data" and the type under "type".
 */
public class TradingListAdapter extends BaseAdapter {
    Context mContext;
    List<TradingListItemBean> notes;
    /**
     * One market type is shared by all rows, so every tap opens the detail screen with the same
     * "type" extra.
     */
    String type;

    public TradingListAdapter(Context mContext, List<TradingListItemBean> notes, String type) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final TradingListItemBean bean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, bean.getImageUrl(), R.drawable.xuqiu160img);
        viewHolder.nameTv.setText(bean.getTitle());
        // Province and city are each replaced by "" when empty, so a missing part adds no text.
        // For example, province P with no city gives "P 截止:" followed by the formatted day.
        viewHolder.valueTv.setText((StringHelper.isEmpty(bean.getShopAddressProvinceStr()) ? "" : bean.getShopAddressProvinceStr())
                + (StringHelper.isEmpty(bean.getShopAddressCityStr()) ? "" : bean.getShopAddressCityStr())
                + " 截止:" + DateHelper.UTCStringtODefaultStringDay(bean.getExpireDate()));
        // The bid count falls back to "0" when empty; for example, a total of 500 with no bid
        // count renders "￥500  0人报价".
        viewHolder.priceTv.setText("￥" + bean.getTotalPrice() + "  " + (StringHelper.isEmpty(bean.getBidCount()) ? "0" : bean.getBidCount()) + "人报价");
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", bean.getRewardId());
                bundle.putString("type", type);
                CommonHelper.goActivity(mContext, TradingDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
