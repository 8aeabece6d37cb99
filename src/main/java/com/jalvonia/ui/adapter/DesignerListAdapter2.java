/*
 * Turns designer search results into list-card rows of avatar, shop name and style line, and opens
 * DesignerDetailActivity with the whole bean when a row is tapped. The list is held by reference
 * and read by index on each bind, so it stays shared with the caller. No designer type is put in
 * the bundle.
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
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.ui.activity.DesignerDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Designer search result rows. Unlike DesignerListAdapter it has no designer type, so the detail
 * screen derives the type from the designer's own info.
 */
public class DesignerListAdapter2 extends BaseAdapter {
    Context mContext;
    List<DesignerListBean> notes;

    public DesignerListAdapter2(Context mContext, List<DesignerListBean> notes) {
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
        final DesignerListBean designerListBean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, designerListBean.getHeadUrl());
        viewHolder.nameTv.setText(designerListBean.getMerchantName());
        // The style value's string form loses both square brackets, so a value printing as [A, B]
        // shows as A, B after the style prefix; null leaves the line empty rather than showing the
        // prefix alone.
        viewHolder.valueTv.setText(designerListBean.getStyleName() == null ? ""
                : "风格:" + designerListBean.getStyleName().toString().replace("[", "").replace("]", ""));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bean travels whole under "data", so DesignerListBean has to stay
                // Serializable for this bundle to work.
                bundle.putSerializable("data", designerListBean);
                CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
