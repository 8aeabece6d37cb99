/*
 * Supplies the shop-works grid with the material shop's request and beans: the shop id is appended
 * to the recommend-list URL and no extra query fields are added, while the page size, page index,
 * refresh and list handling all come from ShopWorksFragment.
 */
package com.jalvonia.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MaterialGoodsListBean;
import com.jalvonia.ui.adapter.MaterialListAdapter;

import java.util.List;

/**
 * 面料作品: the goods of one material shop, paged, in the grid of the material list.
 */
public class MaterialWorksFragment extends ShopWorksFragment<MaterialGoodsListBean> {

    public static MaterialWorksFragment newInstance(String shopId) {
        return withShop(new MaterialWorksFragment(), shopId);
    }

    @Override
    int eventTag() {
        return ApiContants.EventTags.GETMATERIALRECOMMENDLIST;
    }

    @Override
    String url() {
        // The shop goes into the path rather than into the query, so putParams is left as the base
        // class's no-op.
        return ApiContants.Urls.GETMATERIALRECOMMENDLIST + shopId;
    }

    @Override
    Class<MaterialGoodsListBean> beanClass() {
        return MaterialGoodsListBean.class;
    }

    @Override
    RecyclerView.Adapter createAdapter(List<MaterialGoodsListBean> list) {
        return new MaterialListAdapter(mContext, list);
    }
}
