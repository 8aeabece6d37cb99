/*
 * Shows a list that may mix MyCollectionTuanBean and MyCollectionSucaiBean items, each row with a
 * name and an image. A tap opens the Tuan or Sucai detail screen with the item's link id under
 * "data". The element type is checked with instanceof both when binding and when clicking. An item
 * of any other class sets neither text nor image, so a reused holder keeps what it showed before,
 * and its tap does nothing.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.MyCollectionSucaiBean;
import com.jalvonia.been.MyCollectionTuanBean;
import com.jalvonia.ui.activity.HomeRecommendSucaiDetailActivity;
import com.jalvonia.ui.activity.HomeRecommendTuanDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

public class MyCollectionTuanAdapter<T> extends BaseAdapter {
    /**
     * Items in display order, read by position. The list may hold either bean class.
     */
    List<T> notes;
    Context mContext;

    public MyCollectionTuanAdapter(Context context, List<T> notes) {
        super(context);
        mContext = context;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_mycollection_tuan_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final T bean = notes.get(position);
        if (bean instanceof MyCollectionTuanBean) {
            viewHolder.collectionNameTv.setText(((MyCollectionTuanBean) bean).getName());
            // For this bean the stored svg id is passed to the image loader unchanged.
            GlideHelper.load(mContext, viewHolder.collectionIconImg
                    , ((MyCollectionTuanBean) bean).getSvgId());
        }  else if (bean instanceof MyCollectionSucaiBean) {
            viewHolder.collectionNameTv.setText(((MyCollectionSucaiBean) bean).getName());
            // For this bean the svg id is appended to a fixed preview path to form the image
            // address.
            GlideHelper.load(mContext, viewHolder.collectionIconImg
                    , "http://api.shop.example//File/SVG/Preview/" + ((MyCollectionSucaiBean) bean).getSvgId());
        }
        // The listener is set again on each bind, so it refers to the bean now shown in this
        // holder.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean instanceof MyCollectionTuanBean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data",((MyCollectionTuanBean) bean).getLinkId());
                    CommonHelper.goActivity(mContext, HomeRecommendTuanDetailActivity.class, bundle);
                } else if (bean instanceof MyCollectionSucaiBean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data",((MyCollectionSucaiBean) bean).getLinkId());
                    CommonHelper.goActivity(mContext, HomeRecommendSucaiDetailActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is the current size of the list given at construction.
        return notes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collection_icon_img)
        ImageView collectionIconImg;
        @BindView(R.id.collection_name_tv)
        TextView collectionNameTv;
        @BindView(R.id.collection_date_tv)
        TextView collectionDateTv;
        /**
         * The row root, kept so the whole row can receive the tap listener.
         */
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

    }

}
