/*
 * Shows a paged list of purchase records in a RecyclerView inside a pull-to-refresh layout.
 * initViewsAndEvents creates the presenter, configures the refresh layout, attaches the adapter to
 * mResultList and then triggers a refresh. The refresh callback clears the list, resets
 * mCurrentPage to 1 and calls toRequest, while load-more increments the page first. The presenter
 * answers through getRequestData, which appends the parsed rows and notifies the adapter, or
 * through the two exception callbacks, which roll the page back. isRequesting stops any running
 * refresh or load-more indicator once a request ends.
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
import com.jalvonia.been.MyBuyTuanListBean;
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

/**
 * 我购买的拼团
 */

public class MyBuyTuanListFragment extends BaseFragment implements ICommonViewUi, DialogScreenDate.IDataSelectDatesListener {


    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.buy_count_num_tv)
    TextView buyCountNumTv;
    @BindView(R.id.buy_count_jifen_tv)
    TextView buyCountJifenTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    /**
     * Wraps mResultList itself, so rows change by mutating that list and calling
     * notifyDataSetChanged.
     */
    MyBuyListAdapter adapter;

    Unbinder unbinder;
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Shared with the adapter: onRefresh clears it and each successful response appends one page
     * of rows.
     */
    List<MyBuyTuanListBean> mResultList = new ArrayList<>();
    /**
     * 1-based page number sent as pageindex; onLoadMore raises it before requesting and the
     * exception callbacks lower it again, never below 1.
     */
    int mCurrentPage = 1;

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
        // The presenter must exist before startRefresh, because the refresh callback calls
        // toRequest, which uses it.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        // The adapter must exist before startRefresh fires onRefresh, which calls
        // adapter.notifyDataSetChanged.
        refreshListView();
        // Fires onRefresh from code, which performs the first page load.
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

    /**
     * Opens the date dialog; the chosen dates are delivered to onDataSelectDatesListener.
     */
    @OnClick({R.id.data_tv})
    public void click(){
        //时间筛选
        new DialogScreenDate(mContext, this).show();
    }

    @Override
    public void onDataSelectDatesListener(String dateValue, String date) {

    }

    @Override
    public void toRequest(int eventTag) {
        // Only this event tag builds a request; any other tag is ignored.
        if (eventTag == ApiContants.EventTags.BUTDesignWorksList){
            HashMap<String, String> hashMap = new HashMap();
            // For example, after two load-mores pageindex is "3" and, with pagesize 20, asks for
            // rows 41 to 60.
            hashMap.put("pageindex", mCurrentPage + "");
            hashMap.put("pagesize", "20");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "design/BuyRecord/GetPage", hashMap);
        }
    }
    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.BUTDesignWorksList){
            // Rows are read from content then list and appended, so a fresh first page depends on
            // onRefresh having cleared the list beforehand.
            mResultList.addAll(new JsonHelper<MyBuyTuanListBean>(MyBuyTuanListBean.class).getDatas(result, "content", "list"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Undoes the increment made by onLoadMore so the next load-more asks for the same page
        // again; a failed page 3 leaves mCurrentPage at 2, and page 1 is left as is.
        if (eventTag == ApiContants.EventTags.BUTDesignWorksList && mCurrentPage > 1) mCurrentPage--;
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same rollback as for a server-reported error, here for a failed transport.
        if (eventTag == ApiContants.EventTags.BUTDesignWorksList && mCurrentPage > 1) mCurrentPage--;
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // A false status means the request has ended, so both the refresh and load-more indicators
        // are stopped; exceptions from finishAllLoad are swallowed.
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 设置刷新与加载
     */
    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);//下拉初始化布局
        // Overscroll previews are shown at both edges while overscroll itself is turned off;
        // pull-to-refresh and load-more are both enabled.
        twinklingRefresh.setOverScrollRefreshShow(true);
        twinklingRefresh.setOverScrollBottomShow(true);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setEnableOverScroll(false);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Cleared before the request because getRequestData only appends, so a refresh
                // rebuilds from page 1.
                mResultList.clear();
                mCurrentPage = 1;
                adapter.notifyDataSetChanged();
                // Offline, no request is sent: the indicator is stopped and the retry view is
                // shown.
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.BUTDesignWorksList);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request; a failed request decrements it again in the
                // exception callbacks.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.BUTDesignWorksList);
            }
        });
    }

    /**
     * 重新刷新
     */
    @Override
    public void clickRefresh() {
        // Prevents a second refresh from starting while one is already running.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    /**
     * 初始化列表
     */
    public void refreshListView() {
        // The adapter receives the same list instance that the response handlers fill.
        adapter = new MyBuyListAdapter<MyBuyTuanListBean>(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
