/*
 * Points the shop-works grid at the witkey goods search: the URL is fixed, the shop is passed as
 * the StoreId query field, and the items are read from "result" rather than "list" inside the
 * answer's content.
 */
package com.jalvonia.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MarketWitkeyBean;
import com.jalvonia.ui.adapter.MarketWitkeyAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 威客店铺作品: the goods of one witkey store, from the witkey goods search.
 */
public class WitkeyShopWorksFragment extends ShopWorksFragment<MarketWitkeyBean> {

    public static WitkeyShopWorksFragment newInstance(String shopId) {
        return withShop(new WitkeyShopWorksFragment(), shopId);
    }

    @Override
    int eventTag() {
        return ApiContants.EventTags.WITKEYSEARCH;
    }

    @Override
    String url() {
        return ApiContants.Urls.WITKEYSEARCH;
    }

    @Override
    Class<MarketWitkeyBean> beanClass() {
        return MarketWitkeyBean.class;
    }

    @Override
    RecyclerView.Adapter createAdapter(List<MarketWitkeyBean> list) {
        // The third argument, 0, is passed as it stands to MarketWitkeyAdapter.
        return new MarketWitkeyAdapter(mContext, list, 0);
    }

    @Override
    String listKey() {
        return "result";
    }

    @Override
    void putParams(HashMap<String, String> map) {
        // Added after PageIndex and PageSize, so every page request is limited to this shop.
        map.put("StoreId", shopId);
    }
}
