/*
 * Loads one paged order list, 20 rows per request, for the buyer or seller side and a status
 * filter, both taken from its arguments. initViewsAndEvents creates the presenter and the refresh
 * listener. onStart then reads the arguments and, on the first start only, builds the adapter and
 * starts a refresh. A refresh clears the list and requests page 1, load-more requests the next
 * page, and replies are appended. isRequesting ends the refresh indicators whenever the presenter
 * reports status false.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TradingDataBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.MyTradingActivity;
import com.jalvonia.ui.adapter.TradingDataListAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTradingDataListFragment extends BaseFragment implements ICommonViewUi {

    String status = "???";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    TradingDataListAdapter adapter;
    ArrayList<TradingDataBean> mResultList = new ArrayList<>();
    int mCurrentPage = 0;
    int pageCount = 0;
    boolean isRequesting = false;
    /**
     * Guards the one-time adapter setup and the first refresh in onStart.
     */
    boolean isFirstLoad = true;
    String tradingStatus = "";
    ICommonRequestPresenter iCommonRequestPresenter;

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
    public void onStart() {
        super.onStart();
        if (isAdded()) {
            // Read on every start, so arguments the parent sets again are picked up before the
            // next request.
            status = getArguments().getString("data");
            tradingStatus = getArguments().getString("type");
            if (isFirstLoad) {
                // The adapter must exist before startRefresh, because the refresh listener calls
                // notifyDataSetChanged on it. It also needs tradingStatus, which is read just
                // above.
                refreshListView();
                twinklingRefresh.startRefresh();
                isFirstLoad = false;
            }
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mytradingdatalist;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Offline, the current rows are kept, and the retry view appears only when there
                // are none.
                if (NetHelper.isNetworkConnected(mContext)) {
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    mCurrentPage = 1;
                    toRequest(ApiContants.EventTags.ORDERBUYERPAGE);
                } else {
                    twinklingRefresh.finishAllLoad();
                    if (mResultList == null || mResultList.size() <= 0) {
                        showRefreshRetry();
                    }
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before sending; the exception callbacks step it back, so a failed page
                // 3 leaves 2 and the next load-more retries 3.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.ORDERBUYERPAGE);
            }
        });
    }

    @Override
    public void clickRefresh() {
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    public void refreshListView() {
        adapter = new TradingDataListAdapter(mContext, mResultList, tradingStatus);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.ORDERBUYERPAGE) {
            HashMap<String, String> map = new HashMap<>();
            map.put("pageindex", mCurrentPage + "");
            map.put("pagesize", "20");
            // The filter from the "data" argument; the first tab sends an empty string.
            map.put("StatusId", status);
            // Six indexed orderType keys send the values 1 to 6 as one list parameter.
            map.put("orderType[0]", "1");
            map.put("orderType[1]", "2");
            map.put("orderType[2]", "3");
            map.put("orderType[3]", "4");
            map.put("orderType[4]", "5");
            map.put("orderType[5]", "6");
            // Uses the buyer endpoint when the type matches TRADINGSTATUS[0] and the seller
            // endpoint otherwise; tradingStatus must be non-null.
            if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])) {
                iCommonRequestPresenter.requestGet(eventTag, mContext, "order/BuyerOrder/page", map);
            } else {
                iCommonRequestPresenter.requestGet(eventTag, mContext, "order/SellerOrder/page", map);
            }
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.ORDERBUYERPAGE) {
            // Appends the rows found under content then list. A refresh has already emptied
            // mResultList, so page 1 replaces the rows and later pages extend them.
            mResultList.addAll(new JsonHelper(TradingDataBean.class).getDatas(result, "content", "list"));
            if (mResultList == null || mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_order, "暂无订单");
            } else {
                dimissDefault();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.ORDERBUYERPAGE) {
            // Page 1 is never lowered, so a failed first load still retries page 1.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_order, "暂无订单");
            }
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.ORDERBUYERPAGE && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Runs for every tag, so the header and footer stop without a call in each result branch.
        if (!status) {
            twinklingRefresh.finishAllLoad();
        }
    }
}
