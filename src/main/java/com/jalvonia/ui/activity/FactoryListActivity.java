/*
 * Lists entries in a RecyclerView in one of two modes, chosen from the launching intent. With a
 * serializable "data" extra, it builds a MerchantID query from that widget's shops, turns off pull
 * refresh and load-more, and fetches the set in one request through the common request presenter.
 * Without the extra, it pages twenty rows at a time through the list presenter, using
 * pull-to-refresh and load-more, with a name filter set from a search dialog. The first load in
 * either mode replaces mResultList and rebuilds the adapter, and load-more appends to it.
 * Presenter callbacks keep mCurrentPage and isRequesting in step with what was loaded.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.FactoryListBean;
import com.jalvonia.been.MarketBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.FactorylListAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FactoryListActivity extends BaseActivity implements IRecyclerViewUi, SearchActivity.ISearchListener, ICommonViewUi {
    IRecyclerViewPresenter iRecyclerViewPresenter;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows on screen. The adapter wraps this same list, so an append followed by
     * notifyDataSetChanged shows up without a new adapter.
     */
    ArrayList<FactoryListBean> mResultList = new ArrayList<>();
    /**
     * Last page requested. It is 0 before any load, reset to 1 by a refresh, incremented before
     * each load-more and stepped back when that load fails.
     */
    int mCurrentPage = 0;
    int pageCount = 0;
    /**
     * Set by the presenter through isRequesting. Load-more is skipped while this is true, so two
     * pages are never requested at once.
     */
    boolean isRequesting = false;
    FactorylListAdapter adapter;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Query string for the merchant request. It starts as "?" and gets one MerchantID pair per
     * shop in initData.
     */
    String multipleKey = "?";
    /**
     * Search dialog, created only in paging mode.
     */
    SearchActivity searchActivity;
    /**
     * Name filter sent as "name" with every paged request. While empty, the request carries an
     * empty name.
     */
    String searchKey = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_factorylist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("服装企业");
        iRecyclerViewPresenter = new RecyclerViewPresenterImpl(this, this);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, CommonHelper.getDimension2(this, R.dimen.dp_6), false));
        // A "data" extra selects the fixed-set mode. Otherwise startRefresh fires onRefresh on the
        // listener that initHeader installed just before, and that listener makes the page-1
        // request.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {
            initData();
        } else {
            initHeader();
            setToolbarRightImg(R.drawable.nav_search);
            searchActivity = SearchActivity.newInstance(this);
            twinklingRefresh.startRefresh();
        }

        MaCatHelper.cat("view-dress-shop-list");

    }

    @OnClick(R.id.right_btn)
    public void search() {
        // Opens the search dialog prefilled with the current key. The chosen value comes back
        // through search(String).
        searchActivity.show(getSupportFragmentManager(), "SearchFragment", searchKey);
    }

    private void initData() {
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(false);
        // The extra must be this widget type, since it is cast straight from getSerializable.
        MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX dressShopTopicBean = (MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX) getIntent().getExtras().getSerializable("data");

        setToolbarTitle(dressShopTopicBean.getTitle());
        // Build "?MerchantID=..&MerchantID=.." and drop the trailing separator
        for (MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX.ShopsBean shopsBean : dressShopTopicBean.getShops()) {
            multipleKey += "MerchantID=" + shopsBean.getShop_id() + "&";
        }
        // For example, shops 5 and 9 give "?MerchantID=5&MerchantID=9". With no shops, the lone
        // "?" is cut down to an empty string.
        multipleKey = multipleKey.substring(0, multipleKey.length() - 1);
        toRequest(ApiContants.EventTags.MULTIPLE);
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));

        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Re-enabling load-more on each refresh lets paging resume after a new search.
                twinklingRefresh.setEnableLoadmore(true);
                toRefreshRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                toLoadMoreRequest();
            }
        });

    }


    @Override
    public void toRefreshRequest() {
        // Offline, no request is made. The indicators are stopped, and a retry view appears only
        // when the list is empty, so rows from an earlier load stay visible.
        if (NetHelper.isNetworkConnected(mContext)) {
            // Pages start at 1. Page 1 of size 20 covers rows 1 to 20, and the next load-more asks
            // for page 2, rows 21 to 40.
            mCurrentPage = 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("pageindex", mCurrentPage + "");
            map.put("pagesize", 20 + "");
            map.put("name", searchKey);
            iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.GETCOSTUMELIST, Contants.HttpStatus.refresh_data, mContext, "costume/CostumeUser/GetPage", map);
        } else {
            twinklingRefresh.finishAllLoad();
            if (mResultList == null || mResultList.size() <= 0) {
                showRefreshRetry();
            }
        }
    }

    @Override
    public void clickRefresh() {
        // A click during a running refresh is ignored, so a retry never starts a second refresh.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void toLoadMoreRequest() {
        // Unlike refresh, load-more does no network check. The failure handlers step mCurrentPage
        // back instead: if page 3 fails it goes from 3 to 2, and the next load-more asks for page
        // 3 again.
        if (!isRequesting) {
            mCurrentPage++;
            HashMap<String, String> map = new HashMap<>();
            map.put("pageindex", mCurrentPage + "");
            map.put("pagesize", 20 + "");
            map.put("name", searchKey);
            iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.GETCOSTUMELIST, Contants.HttpStatus.loadmore_data, mContext, "costume/CostumeUser/GetPage", map);
        }
    }

    @Override
    public void getRefreshData(int eventTag, String result) {
        // A refresh replaces all rows. A null parse result is treated like an empty page and
        // clears the list.
        ArrayList<FactoryListBean> resultList = parseResult(result);
        mResultList.clear();
        if (resultList == null || resultList.size() == 0) {

        } else {
            mResultList.addAll(resultList);
        }
        if (mResultList.size() == 0) {
            showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
        } else {
            dimissDefault();
        }
        // refreshListView builds a new adapter and stores it in adapter, which load-more relies
        // on.
        refreshListView();
    }

    @Override
    public void getLoadMoreData(int eventTag, String result) {
        // Appending needs the adapter built by an earlier refresh.
        ArrayList<FactoryListBean> resultList = parseResult(result);
        // A parse failure, or a page that arrives after a refresh restarted at page 1, leaves the
        // current rows untouched.
        if (resultList == null || mCurrentPage <= 1) {
            return;
        }
        if (resultList.size() == 0) {
        }
        // New rows are appended to the list the current adapter wraps, and the adapter is notified
        // rather than rebuilt, so the layout manager keeps its position.
        mResultList.addAll(resultList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.MULTIPLE) {
            // The merchant query is appended to the path, and the parameter map is empty. Only the
            // MULTIPLE tag is handled here.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/CostumeUser/Multiple" + multipleKey, new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.MULTIPLE) {
            // Unlike paged replies, this reply's "content" is read directly as the list, with no
            // pageCount.
            List<FactoryListBean> resultList = new JsonHelper<>(FactoryListBean.class).getDatas(result, "content");
            mResultList.clear();
            if (resultList == null || resultList.size() == 0) {

            } else {
                mResultList.addAll(resultList);
            }
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
            } else {
                dimissDefault();
            }
            refreshListView();
        }

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // This covers a reply that came back carrying an error. The indicators stop, a failed
        // load-more gives back its page number, and the empty view may appear.
        dimissProgressFail();
        try {
            // Any exception from finishAllLoad is ignored, so the remaining steps of the handler
            // still run.
            twinklingRefresh.finishAllLoad();
        } catch (Exception e) {
        }
        if (eventTag == Contants.HttpStatus.loadmore_data && mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The empty-state view is shown only for the list requests: the refresh, which the list
        // presenter reports as 1, and tag 623.
        if (eventTag == Contants.HttpStatus.refresh_data || eventTag == ApiContants.EventTags.MULTIPLE) {
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
            }
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == Contants.HttpStatus.loadmore_data && mCurrentPage > 1) {
            mCurrentPage--;
        }
        try {
            twinklingRefresh.finishAllLoad();
        } catch (Exception e) {
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // The flag gates load-more. When a request ends, the refresh indicators are stopped here
        // as well. Only the merchant request shows a progress dialog.
        isRequesting = status;
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        }
        if (eventTag == ApiContants.EventTags.MULTIPLE) {
            if (status) {
                showProgress();
            } else {
                dimissProgressSuccess();
            }
        }
    }

    /**
     * Reads a paged reply whose "content" object holds "pageCount" and "list", stores pageCount in
     * the field and returns the list. Any JSON error, including a missing key, prints the trace
     * and returns null, which the callers treat as no data.
     */
    public ArrayList<FactoryListBean> parseResult(String result) {
        JSONObject jsonObject = null;
        JsonHelper<FactoryListBean> dataParser = new JsonHelper<FactoryListBean>(FactoryListBean.class);
        try {
            jsonObject = new JSONObject(result);
            JSONObject jsonObject2 = jsonObject.getJSONObject("content");
            pageCount = jsonObject2.getInt("pageCount");
            return (ArrayList<FactoryListBean>) dataParser.getDatas(jsonObject2.toString(), "list");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }


    public void refreshListView() {
        // Each call builds a fresh adapter over mResultList with a vertical linear layout, so the
        // list starts again from the top. This is the only place adapter is assigned.
        adapter = new FactorylListAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void search(String value) {
        // The key is saved before the refresh starts, because toRefreshRequest reads searchKey
        // when it builds the page-1 request.
        searchKey = value;
        twinklingRefresh.startRefresh();
    }

}
