/*
 * Lists one designer's works through the shop works base, which this class configures with the
 * endpoint, bean type, adapter and request parameters. The work type starts from the designerType
 * argument. A DESIGNERTYPE event can later change the type, which resets the list and starts a
 * pull refresh with the new url.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.DesignerWorksBean;
import com.jalvonia.ui.adapter.DesignerWorksAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 设计师作品: the designer's products of one type, "0" clothing, "1" material, otherwise
 * pattern. The type dialog of the detail screen switches it through DESIGNERTYPE.
 */
public class DesignerWorksFragment extends ShopWorksFragment<DesignerWorksBean> {

    /**
     * Current work type. url() and createAdapter() both read it, so both follow a type change.
     */
    String designerType;

    public static DesignerWorksFragment newInstance(String merchantId, String designerType) {
        DesignerWorksFragment fragment = withShop(new DesignerWorksFragment(), merchantId);
        // Adds the type to the arguments bundle that withShop set up alongside the shop id.
        fragment.getArguments().putString("designerType", designerType);
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The type is read before the base setup runs, so any url or adapter built there uses it.
        designerType = getArguments().getString("designerType");
        super.initViewsAndEvents(savedInstanceState);
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (postResult.getTag().equals("DESIGNERTYPE")) {
            // The event result is the new type string. The list is reset and a refresh is started
            // so the next load uses the matching url and adapter.
            designerType = (String) postResult.getResult();
            refreshListView();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    int eventTag() {
        // One tag serves all three work types; only the url differs.
        return ApiContants.EventTags.GETDESIGNCLOTHING;
    }

    @Override
    String url() {
        // Because the comparison starts from the literal, a null type raises nothing and falls
        // through to the pattern url, like any value other than "0" and "1".
        if ("0".equals(designerType)) {
            return ApiContants.Urls.GETDESIGNCLOTHING;
        } else if ("1".equals(designerType)) {
            return ApiContants.Urls.GETDESIGNMATEIAL;
        }
        return ApiContants.Urls.GETDESIGNCPATTERN;
    }

    @Override
    Class<DesignerWorksBean> beanClass() {
        return DesignerWorksBean.class;
    }

    /**
     * The adapter opens each work with the type it was built with, so a type change builds a new
     * one.
     */
    @Override
    RecyclerView.Adapter createAdapter(List<DesignerWorksBean> list) {
        return new DesignerWorksAdapter(mContext, list, designerType);
    }

    @Override
    void putParams(HashMap<String, String> map) {
        // The shop id travels as the MerchantId request parameter rather than in the url.
        map.put("MerchantId", shopId);
    }
}
