/*
 * Fills a RecyclerView list of purchases whose elements may be MyBuyTuanListBean or
 * MyBuySucaiListBean, and opens the matching detail screen when a row is tapped.
 * onCreateViewHolder inflates a row and ViewHolder binds its child views. onBindViewHolder then
 * picks a branch by the runtime class of the element, copies image, name, buyer, date and price
 * into the row and decides whether the VIP badge shows. The constructor stores the caller's list
 * reference itself, so getItemCount and binding follow later changes the caller makes to that
 * list.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.MyBuySucaiListBean;
import com.jalvonia.been.MyBuyTuanListBean;
import com.jalvonia.ui.activity.HomeRecommendSucaiDetailActivity;
import com.jalvonia.ui.activity.HomeRecommendTuanDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;

import java.util.List;

/**
 * T has no bound; for an element of any class other than the two bean types, binding changes none
 * of the row's views and the click listener it installs does nothing.
 */
public class MyBuyListAdapter<T> extends BaseAdapter {
    Context mContext;
    List<T> notes;
    public MyBuyListAdapter(Context mContext, List<T> homeNotesBeenArrayList) {
        super(mContext);
        this.mContext=mContext;
        this.notes=homeNotesBeenArrayList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_mybuylist, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyBuyListAdapter.ViewHolder viewHolder = (MyBuyListAdapter.ViewHolder) holder;
        // The adapter position indexes notes directly, one row per element.
        T bean = notes.get(position);
        if (bean instanceof MyBuyTuanListBean){
            // An empty buyer name is shown as an empty string, and the date string is reformatted
            // by DateHelper before display.
            GlideHelper.load(mContext, viewHolder.goodsImg, ((MyBuyTuanListBean) bean).getImageUrl());
            viewHolder.goodsNameTv.setText(((MyBuyTuanListBean) bean).getProductName());
            viewHolder.buyNameTv.setText(StringHelper.isEmpty(((MyBuyTuanListBean) bean).getBuyUser())?"":((MyBuyTuanListBean) bean).getBuyUser());
            viewHolder.buyDataTv.setText(DateHelper.UTCStringtODefaultStringDay(((MyBuyTuanListBean) bean).getBuyDate()));
            viewHolder.buyJifenTv.setText(((MyBuyTuanListBean) bean).getBuyPrice());
            // Every bind first resets badge, price visibility and title to the default state,
            // because a recycled holder may still carry VIP settings from an earlier row; the tag
            // checks below only ever switch toward the VIP state.
            viewHolder.vip.setVisibility(View.GONE);
            viewHolder.buyJifenTit.setVisibility(View.VISIBLE);
            viewHolder.buyJifenTv.setVisibility(View.VISIBLE);
            viewHolder.buyJifenTit.setText("积分");
            // The VIP state needs a non-empty tag list, the "app-pgc-buy" entry reported by
            // SystemTreeHelper.isContains, and either tag "1" with "personal-vip" or tag "2" with
            // "enterprise-vip". Example: tags ["2"] with both entries present and price "0" shows
            // the badge, hides the price and switches the title to the VIP label; the same tags
            // with price "5" show the badge but keep the price.
            if (((MyBuyTuanListBean) bean).getTags()!=null&&((MyBuyTuanListBean) bean).getTags().size()>0){
                    if (SystemTreeHelper.isContains(mContext,"app-pgc-buy")){
                        if (((MyBuyTuanListBean) bean).getTags().contains("1")&& SystemTreeHelper.isContains(mContext,"personal-vip")) {
                            viewHolder.vip.setVisibility(View.VISIBLE);
                            if (StringHelper.toDouble(((MyBuyTuanListBean) bean).getBuyPrice())<=0.0){
                                viewHolder.buyJifenTv.setVisibility(View.GONE);
                                viewHolder.buyJifenTit.setText("VIP购买");
                            }
                        }
                        // The two tag checks run independently; when both match, the second only
                        // repeats the settings of the first.
                        if (((MyBuyTuanListBean) bean).getTags().contains("2")&& SystemTreeHelper.isContains(mContext,"enterprise-vip")) {
                            viewHolder.vip.setVisibility(View.VISIBLE);
                            if (StringHelper.toDouble(((MyBuyTuanListBean) bean).getBuyPrice())<=0.0){
                                viewHolder.buyJifenTv.setVisibility(View.GONE);
                                viewHolder.buyJifenTit.setText("VIP购买");
                            }
                        }
                    }
            }
        }else if (bean instanceof MyBuySucaiListBean){
            // Sucai images arrive as a bare name, so a fixed preview path is prepended, and they
            // load through loadInside rather than load.
            GlideHelper.loadInside(mContext, viewHolder.goodsImg, "http://api.shop.example//File/SVG/Preview/" + ((MyBuySucaiListBean) bean).getImageUrl());
            viewHolder.goodsNameTv.setText(((MyBuySucaiListBean) bean).getProductName());
            viewHolder.buyNameTv.setText(StringHelper.isEmpty(((MyBuySucaiListBean) bean).getBuyUser())?"":((MyBuySucaiListBean) bean).getBuyUser());
            viewHolder.buyDataTv.setText(DateHelper.UTCStringtODefaultStringDay(((MyBuySucaiListBean) bean).getBuyDate()));
            viewHolder.buyJifenTv.setText(((MyBuySucaiListBean) bean).getBuyPrice());
            viewHolder.vip.setVisibility(View.GONE);
            viewHolder.buyJifenTit.setVisibility(View.VISIBLE);
            viewHolder.buyJifenTv.setVisibility(View.VISIBLE);
            viewHolder.buyJifenTit.setText("积分");
            if (((MyBuySucaiListBean) bean).getTags()!=null&&((MyBuySucaiListBean) bean).getTags().size()>0){
                    if (SystemTreeHelper.isContains(mContext,"app-pgc-buy")){
                        if (((MyBuySucaiListBean) bean).getTags().contains("1")&& SystemTreeHelper.isContains(mContext,"personal-vip")) {
                            viewHolder.vip.setVisibility(View.VISIBLE);
                            if (StringHelper.toDouble(((MyBuySucaiListBean) bean).getBuyPrice())<=0.0){
                                viewHolder.buyJifenTv.setVisibility(View.GONE);
                                viewHolder.buyJifenTit.setText("VIP购买");
                            }
                        }
                        if (((MyBuySucaiListBean) bean).getTags().contains("2")&& SystemTreeHelper.isContains(mContext,"enterprise-vip")) {
                            viewHolder.vip.setVisibility(View.VISIBLE);
                            if (StringHelper.toDouble(((MyBuySucaiListBean) bean).getBuyPrice())<=0.0){
                                viewHolder.buyJifenTv.setVisibility(View.GONE);
                                viewHolder.buyJifenTit.setText("VIP购买");
                            }
                        }
                    }
            }
        }
        // A new listener is set on each bind so a recycled row always opens the product of its
        // current element; the product id goes in the bundle under the key "data".
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean instanceof MyBuyTuanListBean){
                    Bundle bundle = new Bundle();
                    bundle.putString("data", ((MyBuyTuanListBean) bean).getProductId());
                    CommonHelper.goActivity(mContext, HomeRecommendTuanDetailActivity.class, bundle);
                }else if (bean instanceof MyBuySucaiListBean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", ((MyBuySucaiListBean) bean).getProductId());
                    CommonHelper.goActivity(mContext, HomeRecommendSucaiDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // notes is stored by the constructor without a null check, so size() here needs a non-null
        // list.
        return notes.size();
    }

    /**
     * Holds the row root and its child views; the annotated fields are filled by ButterKnife.bind
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buy_name_tit)
        TextView buyNameTit;
        @BindView(R.id.buy_name_tv)
        TextView buyNameTv;
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.vip)
        ImageView vip;
        @BindView(R.id.goods_img_layout)
        CardView goodsImgLayout;
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;
        @BindView(R.id.buy_data_tv)
        TextView buyDataTv;
        @BindView(R.id.buy_jifen_tv)
        TextView buyJifenTv;
        @BindView(R.id.buy_jifen_tit)
        TextView buyJifenTit;
        @BindView(R.id.item)
        CardView item;
        View view;

        ViewHolder(View view) {
            super(view);
            // Binding must happen before onBindViewHolder reads any field; it fails if the
            // inflated layout lacks one of the annotated ids.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

}
