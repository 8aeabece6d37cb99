/*
 * Shows the user's collected items as RecyclerView rows with an icon and a name, and opens a
 * detail screen chosen by the item's type string when a row is tapped. A shared isExit flag,
 * changed through setExit, switches every row into a selection mode. In that mode a checkbox image
 * is shown, and tapping it flips the check flag stored on that item's bean. Rows are bound by
 * position from the list given to the two-argument constructor. The one-argument constructor sets
 * neither that list nor mContext.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.CollectionProjectBean;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.been.DesignerWorksBean;
import com.jalvonia.been.FactoryListBean;
import com.jalvonia.been.FactoryWorksBean;
import com.jalvonia.been.MaterialDetailActivity;
import com.jalvonia.been.MaterialListBean;
import com.jalvonia.common.Contants;
import com.jalvonia.ui.activity.DesignerDetailActivity;
import com.jalvonia.ui.activity.DesignerWorksDetailActivity;
import com.jalvonia.ui.activity.FactoryDetailActivity;
import com.jalvonia.ui.activity.FactoryWorksDetailActivity;
import com.jalvonia.ui.activity.HomeRecommendSucaiDetailActivity;
import com.jalvonia.ui.activity.HomeRecommendTuanDetailActivity;
import com.jalvonia.ui.activity.MaterialWorksDetailActivity;
import com.jalvonia.ui.activity.TradingDetailActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

import java.util.ArrayList;

public class MyCollectionProjectAdapter extends BaseAdapter {
    /**
     * Items in display order. The check toggles write into these same bean objects, so whoever
     * holds this list sees the selections.
     */
    ArrayList<CollectionProjectBean> notes;
    Context mContext;
    /**
     * When true, every row shows its checkbox.
     */
    boolean isExit = false;

    public void setExit(boolean isExit) {
        this.isExit = isExit;
        // Rebinds the rows so each checkbox's visibility and image follow the new mode.
        notifyDataSetChanged();
    }

    public boolean getExit() {
        return isExit;
    }

    public MyCollectionProjectAdapter(Context context) {
        super(context);
    }

    public MyCollectionProjectAdapter(Context context, ArrayList<CollectionProjectBean> notes) {
        super(context);
        this.notes = notes;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent. As a result, the root layout parameters from the
        // XML are not resolved against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.adapter_mycollectionproject_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CollectionProjectBean collectionBean = notes.get(position);
        // Holders are reused, so the checkbox image must be set from the bean on every bind. For
        // example, a bean with check true gets the highlighted drawable even if the holder last
        // showed an unchecked item.
        if (isExit) {
            viewHolder.checkbox.setVisibility(View.VISIBLE);
            if (collectionBean.isCheck()) {
                viewHolder.checkbox.setImageResource(R.drawable.btn_select_highlighted);
            } else {
                viewHolder.checkbox.setImageResource(R.drawable.btn_select);
            }

        } else {
            // GONE rather than INVISIBLE, so the hidden checkbox takes no space in the row.
            viewHolder.checkbox.setVisibility(View.GONE);
        }
        viewHolder.collectionNameTv.setText(collectionBean.getName());
        GlideHelper.load(mContext, viewHolder.collectionIconImg
                , collectionBean.getImg());
        // The listener is replaced on every bind, so it always toggles the bean currently shown in
        // this holder. It updates only this image and does not rebind the list.
        viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectionBean.setCheck(!collectionBean.isCheck());
                viewHolder.checkbox.setImageResource(collectionBean.isCheck() ? R.drawable.btn_select_highlighted : R.drawable.btn_select);
            }
        });
        // Dispatches on the bean's type string. Most branches put the link id under "data", either
        // inside a new bean or as a plain string. A type that matches none of the branches opens
        // nothing.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (collectionBean.getType().equals("material_store")) {//素材列表
                    // Only the id is set on a fresh list bean. The detail screen gets no name or
                    // image from here.
                    MaterialListBean materialListBean = new MaterialListBean();
                    materialListBean.setMaterialId(collectionBean.getLinkId());
                    bundle.putSerializable("data", materialListBean);
                    CommonHelper.goActivity(mContext, MaterialDetailActivity.class, bundle);
                } else if (collectionBean.getType().equals("design_store")) {//设计师列表
                    DesignerListBean designerListBean = new DesignerListBean();
                    designerListBean.setMerchantId(collectionBean.getLinkId());
                    bundle.putSerializable("data", designerListBean);
                    CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);
                } else if (collectionBean.getType().equals("factory_store")) {
                    FactoryListBean factoryListBean = new FactoryListBean();
                    factoryListBean.setMerchantId(collectionBean.getLinkId());
                    bundle.putSerializable("data", factoryListBean);
                    CommonHelper.goActivity(mContext, FactoryDetailActivity.class, bundle);
                } else if (collectionBean.getType().equals("design_pattern_good")) {//设计师版型商品
                    // The three designer product types share this bean and screen and differ only
                    // in the "type" extra: pattern is "2", clothing is "0", and material is "1".
                    // The name and image are copied in as well.
                    DesignerWorksBean designerWorksBean = new DesignerWorksBean();
                    designerWorksBean.setProductId(collectionBean.getLinkId());
                    designerWorksBean.setProductName(collectionBean.getName());
                    designerWorksBean.setTopPicUrl(collectionBean.getImg());
                    bundle.putSerializable("data", designerWorksBean);
                    bundle.putSerializable("type", "2");
                    CommonHelper.goActivity(mContext, DesignerWorksDetailActivity.class, bundle);
                } else if (collectionBean.getType().equals("design_clothing_good")) {//设计师成衣商品
                    DesignerWorksBean designerWorksBean = new DesignerWorksBean();
                    designerWorksBean.setProductId(collectionBean.getLinkId());
                    designerWorksBean.setProductName(collectionBean.getName());
                    designerWorksBean.setTopPicUrl(collectionBean.getImg());
                    bundle.putSerializable("data", designerWorksBean);
                    bundle.putSerializable("type", "0");
                    CommonHelper.goActivity(mContext, DesignerWorksDetailActivity.class, bundle);
                } else if (collectionBean.getType().equals("design_material_good")) {//设计师素材商品
                    DesignerWorksBean designerWorksBean = new DesignerWorksBean();
                    designerWorksBean.setProductId(collectionBean.getLinkId());
                    designerWorksBean.setProductName(collectionBean.getName());
                    designerWorksBean.setTopPicUrl(collectionBean.getImg());
                    bundle.putSerializable("data", designerWorksBean);
                    bundle.putSerializable("type", "1");
                    CommonHelper.goActivity(mContext, DesignerWorksDetailActivity.class, bundle);
                }else if (collectionBean.getType().equals("factory_good")) {//工厂版型商品
                    // Like the designer products but with the factory bean and screen, and with no
                    // "type" extra.
                    FactoryWorksBean factoryWorksBean = new FactoryWorksBean();
                    factoryWorksBean.setProductId(collectionBean.getLinkId());
                    factoryWorksBean.setProductName(collectionBean.getName());
                    factoryWorksBean.setTopPicUrl(collectionBean.getImg());
                    bundle.putSerializable("data", factoryWorksBean);
                    CommonHelper.goActivity(mContext, FactoryWorksDetailActivity.class, bundle);
                } else if (collectionBean.getType().equals("material_good")) {//素材商品
                    // This type passes the id and name as plain strings, not as a bean.
                    bundle.putString("productId", collectionBean.getLinkId());
                    bundle.putString("productName", collectionBean.getName());
                    CommonHelper.goActivity(mContext, MaterialWorksDetailActivity.class, bundle);
                }else if (collectionBean.getType().equals("material_wanted")||collectionBean.getType().equals("factory_wanted")||collectionBean.getType().equals("design_wanted")) {
                    // The wanted types share one screen. The "type" extra maps "material_wanted"
                    // to MATERIAL and "factory_wanted" to FACTORY. The only other type reaching
                    // this line, "design_wanted", maps to DESIGNER.
                    bundle.putString("data",collectionBean.getLinkId());
                    bundle.putString("type", collectionBean.getType().equals("material_wanted")?Contants.MarketType.MATERIAL:
                            (collectionBean.getType().equals("factory_wanted") ?  Contants.MarketType.FACTORY : Contants.MarketType.DESIGNER));
                    CommonHelper.goActivity(mContext, TradingDetailActivity.class, bundle);
                }else if (collectionBean.getType().equals("kit_works")) {
                    // "kit_works" and "kit_pic" pass only the link id, each to its own detail
                    // screen.
                    bundle.putString("data",collectionBean.getLinkId());
                    CommonHelper.goActivity(mContext, HomeRecommendSucaiDetailActivity.class, bundle);
                }else if (collectionBean.getType().equals("kit_pic")) {
                    bundle.putString("data",collectionBean.getLinkId());
                    CommonHelper.goActivity(mContext, HomeRecommendTuanDetailActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the list given at construction. Rows follow its current size.
        return notes.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching binding class. The view
     * field keeps the row root so the whole row can take the tap listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collection_icon_img)
        ImageView collectionIconImg;
        @BindView(R.id.collection_name_tv)
        TextView collectionNameTv;
        @BindView(R.id.collection_date_tv)
        TextView collectionDateTv;
        @BindView(R.id.checkbox)
        ImageView checkbox;
        View view;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

    }

}
