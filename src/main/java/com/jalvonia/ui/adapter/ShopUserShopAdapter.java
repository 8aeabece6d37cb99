/*
 * Lists a user's shops as cards with image, name and a kind label derived from the store type. A
 * tap opens the detail screen that matches that type. Designer, factory and material stores get a
 * new list bean carrying only the store id, passed as a Serializable under "data"; every other
 * type opens the witkey shop screen with the id as a plain string. The label chain and the click
 * chain test the same three type strings, so both treat unknown types as service shops.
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
import com.jalvonia.been.FactoryListBean;
import com.jalvonia.been.MaterialDetailActivity;
import com.jalvonia.been.MaterialListBean;
import com.jalvonia.been.ShopUserShopBean;
import com.jalvonia.ui.activity.DesignerDetailActivity;
import com.jalvonia.ui.activity.FactoryDetailActivity;
import com.jalvonia.ui.activity.WitkeyShopDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Shops of a user. A tap opens the shop by its type, with the same extras the collected shops
 * use; a service (witkey) shop gets its store id under "data".
 */
public class ShopUserShopAdapter extends BaseAdapter {
    Context mContext;
    List<ShopUserShopBean.StoresBean> notes;

    public ShopUserShopAdapter(Context mContext, List<ShopUserShopBean.StoresBean> notes) {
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
        final ShopUserShopBean.StoresBean bean = notes.get(position);
        GlideHelper.load(mContext, viewHolder.img, bean.getStoreImage(), R.drawable.bg_zymr);
        viewHolder.nameTv.setText(bean.getStoreName());
        // Each of the three known types gets its own label; null or any other type falls through
        // to the service label.
        viewHolder.valueTv.setText("design_store".equals(bean.getStoreType()) ? "设计店铺"
                : "factory_store".equals(bean.getStoreType()) ? "服装店铺"
                : "material_store".equals(bean.getStoreType()) ? "材料店铺" : "服务店铺");
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bundle is built on each tap. Its "data" value differs in kind by branch,
                // so each target screen must read it in the matching form.
                Bundle bundle = new Bundle();
                if ("design_store".equals(bean.getStoreType())) {
                    DesignerListBean designerListBean = new DesignerListBean();
                    // Only the id is set; the bean's other fields stay at whatever its constructor
                    // leaves.
                    designerListBean.setMerchantId(bean.getStoreId());
                    bundle.putSerializable("data", designerListBean);
                    CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);
                } else if ("factory_store".equals(bean.getStoreType())) {
                    FactoryListBean factoryListBean = new FactoryListBean();
                    factoryListBean.setMerchantId(bean.getStoreId());
                    bundle.putSerializable("data", factoryListBean);
                    CommonHelper.goActivity(mContext, FactoryDetailActivity.class, bundle);
                } else if ("material_store".equals(bean.getStoreType())) {
                    MaterialListBean materialListBean = new MaterialListBean();
                    // Material stores carry the id as materialId, whereas designer and factory
                    // stores use merchantId.
                    materialListBean.setMaterialId(bean.getStoreId());
                    bundle.putSerializable("data", materialListBean);
                    CommonHelper.goActivity(mContext, MaterialDetailActivity.class, bundle);
                } else {
                    // This fallback branch is also reached for a null or unexpected store type.
                    bundle.putString("data", bean.getStoreId());
                    CommonHelper.goActivity(mContext, WitkeyShopDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
