/*
 * Shows material products in a two-column staggered grid, either from a fixed list passed in the
 * launching Intent or from paged keyword searches. When the Intent extras hold "data", initData
 * converts its products once and turns off pull-to-refresh and load-more. Otherwise, starting a
 * refresh fires the listener set in initHeader, which calls toRefreshRequest, and a load-more
 * calls toLoadMoreRequest. Both hand a request to the presenter, which answers through the
 * IRecyclerViewUi callbacks below. These callbacks share mCurrentPage, pageCount, isRequesting and
 * mResultList: parseResult updates pageCount, and the page counter is rolled back when a load-more
 * fails.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MarketBean;
import com.jalvonia.been.MaterialGoodsListBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.MaterialListAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialListActivity extends BaseActivity implements IRecyclerViewUi, SearchActivity.ISearchListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    MaterialListAdapter adapter;
    /**
     * Created with this activity as both context and UI callback, so presenter results arrive in
     * getRefreshData, getLoadMoreData and the exception methods.
     */
    IRecyclerViewPresenter iRecyclerViewPresenter;
    /**
     * Single backing list shown by the adapter. A refresh replaces its contents and a load-more
     * appends to it.
     */
    ArrayList<MaterialGoodsListBean> mResultList = new ArrayList<>();
    SearchActivity searchActivity;
    // 当前第几页
    int mCurrentPage = 0;
    /**
     * Total pages as reported by the last parsed response; it stays 0 until a response arrives.
     */
    int pageCount = 0;

    /**
     * Set by the presenter through isRequesting(). While it is true, load-more requests are
     * ignored.
     */
    boolean isRequesting = false;
    /**
     * Sent as the Keyword of every search request. Only the search callback changes it.
     */
    String searchKey = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_materiallist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("材料资源");
        iRecyclerViewPresenter = new RecyclerViewPresenterImpl(this, this);
        // Two-column spacing that matches the two-span StaggeredGridLayoutManager installed by
        // refreshListView.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, CommonHelper.getDimension2(this, R.dimen.dp_6), false));
        // A "data" extra selects the fixed-list mode. Without it the screen becomes a searchable,
        // paged list and starts its first load at once.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {
            initData();
        } else {
            initHeader();
            setToolbarRightImg(R.drawable.nav_search);
            searchActivity = SearchActivity.newInstance(this);
            // Triggers the refresh listener set in initHeader, which sends the first page request.
            twinklingRefresh.startRefresh();
        }

        MaCatHelper.cat("view-material-shop-list");
    }

    @OnClick(R.id.right_btn)
    public void search() {
        searchActivity.show(getSupportFragmentManager(), "SearchFragment", searchKey);
    }

    private void initData() {
        // The list here comes entirely from the Intent, so neither refresh nor load-more has
        // anything to fetch.
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(false);
        MarketBean.AppMarketBean.MaterialProductTopicBean.WidgetsBeanXX widgetsBeanXXX = (MarketBean.AppMarketBean.MaterialProductTopicBean.WidgetsBeanXX) getIntent().getExtras().getSerializable("data");
        setToolbarTitle(widgetsBeanXXX.getTitle());
        // Each product is copied field by field into the same bean type the search results use, so
        // one adapter serves both modes.
        for (MarketBean.AppMarketBean.MaterialProductTopicBean.WidgetsBeanXX.ProductsBean productsBean : widgetsBeanXXX.getProducts()) {
            MaterialGoodsListBean materialGoodsListBean = new MaterialGoodsListBean();
            materialGoodsListBean.setFCoverImagePath(productsBean.getLogo());
            materialGoodsListBean.setPResourceId(productsBean.getProduct_id());
            materialGoodsListBean.setFMaterialName(productsBean.getProduct_name());
            materialGoodsListBean.setPriceUnit(productsBean.getProduct_unit());
            materialGoodsListBean.setFPricePerUnit(productsBean.getProduct_price());
            mResultList.add(materialGoodsListBean);
        }

        if (mResultList.size() == 0) {
            showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
        } else {
            dimissDefault();
        }
        refreshListView();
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
                // Load-more is re-enabled here because reaching the last page disables it in
                // toLoadMoreRequest, and a new refresh restarts paging.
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
        // 假设没有网络，不发送请求
        if (NetHelper.isNetworkConnected(mContext)) {
            // Each refresh restarts from page 1, with 20 items per page.
            mCurrentPage = 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("PageIndex", "" + mCurrentPage);
            map.put("PageSize", "20");
            map.put("Keyword", searchKey);
            iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.SEARCH, Contants.HttpStatus.refresh_data, mContext, "search/search", map);
        } else {
            // 刷新关闭
            try {
                twinklingRefresh.finishAllLoad();
            }catch (Exception e) {}
            // If results are already shown while offline, they stay visible; only an empty screen
            // gets the retry prompt.
            if (mResultList == null || mResultList.size() <= 0) {
                //请检查您的网络
                showRefreshRetry();
            }
        }
    }

    @Override
    public void clickRefresh() {
        // Skipped while a refresh is running, so a second request is not started.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void toLoadMoreRequest() {
        if (!isRequesting) {
            // Stops at the last page. For example, with pageCount 3, once pages 1, 2 and 3 have
            // loaded mCurrentPage is 3 and no request is sent.
            if (pageCount <= mCurrentPage) {
                twinklingRefresh.finishLoadmore();
                twinklingRefresh.setEnableLoadmore(false);
                showToast("木有更多数据了!!!");
            } else {
                // The page number advances before the request is sent. The failure callbacks and a
                // null parse roll it back.
                mCurrentPage++;
                HashMap<String, String> map = new HashMap<>();
                map.put("PageIndex", "" + mCurrentPage);
                map.put("PageSize", "20");
                map.put("Keyword", searchKey);
                iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.SEARCH, Contants.HttpStatus.loadmore_data, mContext, "search/search", map);
            }
        }
    }

    @Override
    public void getRefreshData(int eventTag, String result) {
        // A refresh clears the old results even when parsing fails, so a bad response leaves the
        // empty-result view showing.
        ArrayList<MaterialGoodsListBean> resultList = parseResult(result);
        mResultList.clear();
        if (resultList != null && resultList.size() != 0) {
            mResultList.addAll(resultList);
            dimissDefault();
        } else {
            showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
        }
        refreshListView();
    }

    @Override
    public void getLoadMoreData(int eventTag, String result) {
        ArrayList<MaterialGoodsListBean> resultList = parseResult(result);
        // A null list means the JSON could not be parsed. The page counter is undone so a later
        // load-more retries the same page.
        if (resultList == null) {
            mCurrentPage--;
            return;
        }
        if (resultList.size() == 0) {

        }
        // Appends and notifies the existing adapter instead of rebuilding it the way
        // refreshListView does.
        mResultList.addAll(resultList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // The counter is rolled back only when it is above 1, so a load-more error response never
        // takes it below the first page.
        if (eventTag == Contants.HttpStatus.loadmore_data && mCurrentPage > 1)
            mCurrentPage--;
        try {
            twinklingRefresh.finishAllLoad();
        }catch (Exception e) {}
        // An error response to a refresh on an empty list shows the empty-result view instead of a
        // blank grid.
        if (eventTag == Contants.HttpStatus.refresh_data && mResultList.size() == 0)
            showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Undoes the increment made in toLoadMoreRequest, so the same page is requested next time.
        if (eventTag == Contants.HttpStatus.loadmore_data)
            mCurrentPage--;
        try {
            twinklingRefresh.finishAllLoad();
        }catch (Exception e) {}
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        isRequesting = status;
        // When a request ends, any refresh or load-more indicator is stopped. Exceptions thrown by
        // finishAllLoad are ignored.
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            }catch (Exception e) {}
        }
    }

    /**
     * As a side effect, reads content.pagesize into pageCount. It also turns the content's
     * "result" array into beans. Any JSONException yields null, which the callers treat as a parse
     * failure.
     */
    public ArrayList<MaterialGoodsListBean> parseResult(String result) {
        ArrayList<MaterialGoodsListBean> list;
        JsonHelper<MaterialGoodsListBean> dataParser = new JsonHelper<>(MaterialGoodsListBean.class);
        try {
            JSONObject jsonObject = new JSONObject(result);
            jsonObject = jsonObject.getJSONObject("content");
            pageCount = jsonObject.getInt("pagesize");
            list = (ArrayList) dataParser.getDatas(jsonObject.toString(), "result");
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    public void refreshListView() {
        // Installs a new adapter and a new layout manager on every call, so it is used after the
        // whole list changes.
        adapter = new MaterialListAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 11000 that carries a "data" extra reloads the list from page 1.
        if (requestCode == 11000 && data != null && data.getExtras() != null && data.getExtras().containsKey("data")) {
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void search(String value) {
        searchKey = value;
        twinklingRefresh.startRefresh();
    }
}
