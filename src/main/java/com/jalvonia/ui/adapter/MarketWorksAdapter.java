/*
 * Draws works market items as grid cards or list rows, chosen once by listType. All drawing lives
 * in the static bind, so the market home grid reuses it for works cells without an adapter
 * instance. A tap sends the whole bean under "data" to MarketWorksDetailActivity. The list is held
 * by reference and read by index on each bind.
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
import com.jalvonia.been.MarketWorksBean;
import com.jalvonia.ui.activity.MarketWorksDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Works market list. listType 0 draws grid cards, 1 list rows; a tap opens the work's detail with
 * the bean under "data".
 */
public class MarketWorksAdapter extends BaseAdapter {
    Context mContext;
    List<MarketWorksBean> notes;
    int listType;

    public MarketWorksAdapter(Context mContext, List<MarketWorksBean> notes, int listType) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listType = listType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // listType 0 picks the grid card, any other value the list row; viewType is ignored, so
        // one adapter uses one layout for every holder.
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(listType == 0 ? R.layout.item_grid_card : R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(mContext, (CardViewHolder) holder, notes.get(position));
    }

    /**
     * Also used by the market home grid for its works cells.
     */
    static void bind(final Context context, CardViewHolder viewHolder, final MarketWorksBean marketWorksBean) {
        GlideHelper.load(context, viewHolder.img, marketWorksBean.getTopPicUrl());
        viewHolder.nameTv.setText(marketWorksBean.getProductName());
        // The currency sign is always prefixed; unlike the service bind, no city line is written,
        // so the value field stays as the layout has it.
        viewHolder.priceTv.setText("￥" + marketWorksBean.getPrice());
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the whole bean, where the service bind passes only an id, so
                // MarketWorksBean must stay Serializable.
                bundle.putSerializable("data", marketWorksBean);
                CommonHelper.goActivity(context, MarketWorksDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
