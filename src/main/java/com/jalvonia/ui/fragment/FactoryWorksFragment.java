/*
 * Lists one clothing factory's works by filling in the hooks of the shop works base: event tag,
 * endpoint, bean class and adapter.
 */
package com.jalvonia.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jalvonia.api.ApiContants;
import com.jalvonia.been.FactoryWorksBean;
import com.jalvonia.ui.adapter.FactoryWorksAdapter;

import java.util.List;

/**
 * 工厂作品: the products of one clothing factory, paged.
 */
public class FactoryWorksFragment extends ShopWorksFragment<FactoryWorksBean> {

    public static FactoryWorksFragment newInstance(String shopId) {
        return withShop(new FactoryWorksFragment(), shopId);
    }

    @Override
    int eventTag() {
        return ApiContants.EventTags.GETCOSTUMEWORKSLIST;
    }

    @Override
    String url() {
        // The shop id is appended directly to the endpoint path, so this class adds no request
        // parameters.
        return ApiContants.Urls.GETCOSTUMEWORKSLIST + shopId;
    }

    @Override
    Class<FactoryWorksBean> beanClass() {
        return FactoryWorksBean.class;
    }

    @Override
    RecyclerView.Adapter createAdapter(List<FactoryWorksBean> list) {
        return new FactoryWorksAdapter(mContext, list);
    }
}
