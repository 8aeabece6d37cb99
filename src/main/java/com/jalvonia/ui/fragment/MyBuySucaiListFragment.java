/*
 * Lists the user's purchase records in a pull-to-refresh RecyclerView, loaded twenty per page.
 * Setup builds the presenter, the refresh header and the adapter, then starts a refresh. The
 * refresh listener resets to page 1 and requests; load-more advances the page and requests. The
 * presenter's callbacks append the results, roll back the page on failure and end the loading
 * animations. mResultList is the list handed to the adapter, so changing it and notifying the
 * adapter is how the screen updates.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MyBuySucaiListBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.MyBuyListAdapter;
import com.jalvonia.ui.dialog.DialogScreenDate;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBuySucaiListFragment extends BaseFragment implements ICommonViewUi, DialogScreenDate.IDataSelectDatesListener {
    @BindView(R.id.data_tv)
    TextView dataTv;
    int mCurrentPage = 1;//默认加载第一页的内容
    /**
     * The list is cleared on each refresh and appended to for each page received.
     */
    List<MyBuySucaiListBean> mResultList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    MyBuyListAdapter adapter;

    @BindView(R.id.buy_count_num_tv)
    TextView buyCountNumTv;
    @BindView(R.id.buy_count_jifen_tv)
    TextView buyCountJifenTv;

    Unbinder unbinder;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        // The adapter must exist before the refresh starts, because the refresh listener calls
        // adapter.notifyDataSetChanged.
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mybuytuan;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @OnClick(R.id.data_tv)
    public void click() {
        // Opens the date-range dialog with this fragment as its listener, so the chosen range is
        // delivered to onDataSelectDatesListener.
        new DialogScreenDate(mContext, this).show();
    }

    @Override
    public void onDataSelectDatesListener(String start, String end) {

    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.BUTBuyRecordList) {
            Map<String, String> map = new HashMap<String, String>();
            // Pages count from 1 with a fixed size of 20. mCurrentPage is changed by the refresh
            // and load-more handlers, not here.
            map.put("currentPage", mCurrentPage + "");
            map.put("pageSize", 20 + "");
            iCommonRequestPresenter.request(ApiContants.EventTags.BUTBuyRecordList, mContext, "DesignTool/DesignWorks/BuyList", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String json) {
        if (eventTag == ApiContants.EventTags.BUTBuyRecordList) {
            // Items are read from the content.items array of the response and appended, so each
            // page adds to what earlier pages loaded. A refresh empties the list before page 1
            // arrives.
            List<MyBuySucaiListBean> listBeen = new JsonHelper<>(MyBuySucaiListBean.class).getDatas(json, "content", "items");
            mResultList.addAll(listBeen);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Rolling back keeps the next load-more on the page that failed. A failed load of page 3
        // returns mCurrentPage to 2, and the next load-more asks for page 3 again. Page 1 is never
        // lowered.
        if (eventTag == ApiContants.EventTags.BUTBuyRecordList && mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.BUTBuyRecordList && mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // When a request ends, both the refresh and the load-more indicators are finished.
        // Exceptions thrown by the layout here are ignored.
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {

            }
        }
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setOverScrollRefreshShow(true);
        twinklingRefresh.setOverScrollBottomShow(true);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setEnableOverScroll(false);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1 with an empty list, and the adapter is
                // notified before the request so stale rows disappear at once. Without a network,
                // it stops the animation and shows the retry view instead of requesting.
                mResultList.clear();//首先清空数据
                mCurrentPage = 1;
                adapter.notifyDataSetChanged();
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.BUTBuyRecordList);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request and rolled back if it fails.
                mCurrentPage = mCurrentPage + 1;
                toRequest(ApiContants.EventTags.BUTBuyRecordList);
            }
        });
    }

    @Override
    public void clickRefresh() {
        // Taps are ignored while a refresh is already running, so repeated taps do not start
        // overlapping first-page requests.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }

    }

    public void refreshListView() {
        adapter = new MyBuyListAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
