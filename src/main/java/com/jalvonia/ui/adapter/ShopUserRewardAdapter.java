/*
 * Shows a user's published demands as cards with image, title, deadline and total price. A tap
 * opens TradingDetailActivity with the reward id under "data" and a market type under "type",
 * which is derived from the bean's type string.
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
import com.jalvonia.been.ShopUserRewardBean;
import com.jalvonia.common.Contants;
import com.jalvonia.ui.activity.TradingDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Demands a user has published. A tap opens the trading detail, typed by the demand's kind the
 * same way as collected demands are.
 */
public class ShopUserRewardAdapter extends BaseAdapter {
    Context mContext;
    List<ShopUserRewardBean> notes;

    public ShopUserRewardAdapter(Context mContext, List<ShopUserRewardBean> notes) {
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
        final ShopUserRewardBean bean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, bean.getImageUrl(), R.drawable.xuqiu160img);
        viewHolder.nameTv.setText(bean.getTitle());
        // The deadline is the expire date run through DateHelper's UTC-to-day conversion, with a
        // fixed label in front.
        viewHolder.valueTv.setText("截止:" + DateHelper.UTCStringtODefaultStringDay(bean.getExpireDate()));
        viewHolder.priceTv.setText("￥" + bean.getTotalPrice());
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", bean.getRewardId());
                // "material_wanted" maps to MATERIAL and "factory_wanted" to FACTORY; anything
                // else, including null or an unknown value, maps to DESIGNER. Calling equals on
                // the literal keeps a null type from throwing.
                bundle.putString("type", "material_wanted".equals(bean.getType()) ? Contants.MarketType.MATERIAL
                        : ("factory_wanted".equals(bean.getType()) ? Contants.MarketType.FACTORY : Contants.MarketType.DESIGNER));
                CommonHelper.goActivity(mContext, TradingDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
