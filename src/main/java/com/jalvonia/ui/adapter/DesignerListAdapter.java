/*
 * Shows designers in a RecyclerView, each row with avatar, name, style line and a strip of product
 * views, and opens DesignerDetailActivity with the row's bean when the row or its product strip is
 * tapped. designerType picks the row layout when a holder is created, "0" giving one layout and
 * anything else the other; it is also handed to each product view and to the detail screen.
 * Holders are recycled, so onBindViewHolder empties the product container before refilling it. The
 * list is kept by reference, so changes to it show after the adapter is notified.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.ui.activity.DesignerDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.view.LableDesignGoodsItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DesignerListAdapter extends BaseAdapter {
    /**
     * Shadows the context kept by BaseAdapter; the constructor sets both to the same object.
     */
    Context mContext;
    ArrayList<DesignerListBean> notes;
    /**
     * Must not be null, since onCreateViewHolder calls equals on it.
     */
    String designerType;

    public DesignerListAdapter(Context mContext, ArrayList<DesignerListBean> notes, String designerType) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.designerType = designerType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // Any value other than "0" falls to the second layout; a null designerType throws here.
        if(designerType.equals("0")) {
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            view = View.inflate(viewGroup.getContext(), R.layout.adapter_desigenerlistfz_item, null);
        }else{
            view = View.inflate(viewGroup.getContext(), R.layout.adapter_desigenerlistcl_item, null);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        DesignerListBean designerListBean = notes.get(i);
        GlideHelper.load(mContext,viewHolder.logoImg,designerListBean.getHeadUrl());
        // For the style line below, every '[' and ']' is stripped from getStyleName's toString, so
        // a value printing as "[A, B]" shows as "风格:A, B".
        viewHolder.nameTv.setText(designerListBean.getMerchantName());
        // When the style is null, valueTv is cleared.
        if(designerListBean.getStyleName()!=null)
            viewHolder.valueTv.setText("风格:"+designerListBean.getStyleName().toString().replace("[","").replace("]",""));
        else
            viewHolder.valueTv.setText("");
        // A recycled holder still has the previous row's product views, which would otherwise be
        // shown twice.
        viewHolder.layoutItem.removeAllViews();
        // A null or empty product list hides the strip with GONE, so it takes no space in the row.
        if(designerListBean.getProductList()==null || designerListBean.getProductList().size()==0){
            viewHolder.layoutItem.setVisibility(View.GONE);
        }else{
            viewHolder.layoutItem.setVisibility(View.VISIBLE);
            for (DesignerListBean.ProductListBean productListBean:designerListBean.getProductList()){
                // One view per product, added in list order, each given designerType as well.
                LableDesignGoodsItemView lableDesignGoodsItemView = new LableDesignGoodsItemView(mContext, productListBean,designerType);
                viewHolder.layoutItem.addView(lableDesignGoodsItemView);
            }
        }
        // The strip and the whole row get identical listeners, so tapping either opens the same
        // detail screen.
        viewHolder.layoutItem.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                // The whole bean goes under "data", with designerType next to it, for the detail
                // activity to read.
                bundle.putSerializable("data",designerListBean);
                bundle.putString("designerType",designerType);
                CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);
            }
        });
        viewHolder.item.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                bundle.putSerializable("data",designerListBean);
                bundle.putString("designerType",designerType);
                CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // notes must be non-null; its size is read directly.
        return notes.size();
    }

    /**
     * Fields are filled by the generated binding through ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_img)
        CircleImageView logoImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.value_tv)
        TextView valueTv;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.item)
        RelativeLayout item;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
