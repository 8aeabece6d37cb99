/*
 * Draws the recommend grid for one of three kinds fixed at construction, KUANSHI, TUAN or ZIXUN,
 * compared with HomeRecommendActivity's constants on every bind and every tap. KUANSHI builds its
 * preview address from the work's svg id and prices in points; the other kinds load the bean's own
 * image url and show a money price. ZIXUN hides name and price, and only its taps reach the
 * listener held by BaseAdapter. The HomeFirst subclasses only fix the kind.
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
import com.jalvonia.been.HomeFirstKuanshiBean;
import com.jalvonia.been.HomeRecommendBean;
import com.jalvonia.ui.activity.HomeRecommendActivity;
import com.jalvonia.ui.activity.HomeRecommendSucaiDetailActivity;
import com.jalvonia.ui.activity.HomeRecommendTuanDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;

import java.util.List;

/**
 * Recommend grid for the three kinds of HomeRecommendActivity. "zixun" shows the image only and
 * reports taps to the item listener; "tuan" and "kuanshi" open their detail screen with the
 * product id under "data".
 */
public class HomeRecommendAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Any subtype of HomeFirstKuanshiBean, but every kind other than KUANSHI casts each item to
     * HomeRecommendBean, so those lists must hold that type.
     */
    List<? extends HomeFirstKuanshiBean> notes;
    String type;

    public HomeRecommendAdapter(Context mContext, List<? extends HomeFirstKuanshiBean> notes, String type) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final HomeFirstKuanshiBean bean = notes.get(position);
        if (HomeRecommendActivity.KUANSHI.equals(type)) {
            GlideHelper.load(mContext, viewHolder.img, "http://api.shop.example//File/SVG/Preview/" + bean.getBeforeSvgId());
            viewHolder.priceTv.setText(StringHelper.toDouble(bean.getPrice()) > 0 ? bean.getPrice() + "积分" : "免费");
        } else {
            GlideHelper.load(mContext, viewHolder.img, ((HomeRecommendBean) bean).getImageUrl());
            // An empty price leaves the field blank; otherwise the currency sign is prefixed, so
            // 35 shows as ￥35.
            viewHolder.priceTv.setText(StringHelper.isEmpty(bean.getPrice()) ? "" : "￥" + bean.getPrice());
        }
        viewHolder.nameTv.setText(bean.getProductName());
        // ZIXUN is image only; both views are set visible again for the other kinds so a recycled
        // holder never stays hidden.
        viewHolder.nameTv.setVisibility(HomeRecommendActivity.ZIXUN.equals(type) ? View.GONE : View.VISIBLE);
        viewHolder.priceTv.setVisibility(HomeRecommendActivity.ZIXUN.equals(type) ? View.GONE : View.VISIBLE);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // KUANSHI passes the design works id and TUAN the product id, each as a string
                // under "data"; ZIXUN falls through to the listener with the position captured at
                // bind time.
                if (HomeRecommendActivity.KUANSHI.equals(type)) {
                    bundle.putString("data", bean.getDesignWorksId());
                    CommonHelper.goActivity(mContext, HomeRecommendSucaiDetailActivity.class, bundle);
                } else if (HomeRecommendActivity.TUAN.equals(type)) {
                    bundle.putString("data", ((HomeRecommendBean) bean).getProductId());
                    CommonHelper.goActivity(mContext, HomeRecommendTuanDetailActivity.class, bundle);
                } else if (iRecyclerItemClickListener != null) {
                    iRecyclerItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
