/*
 * Lists paged comments for one goods item in a RecyclerView inside a TwinklingRefreshLayout.
 * initViewsAndEvents creates the presenter, configures the refresh layout and attaches an adapter
 * over mResultList. initUiDate then stores the detail bean and starts a refresh. A refresh clears
 * the list and requests page 1, and a load-more requests the next page. getRequestData appends
 * each parsed page to the shared list and notifies the adapter. isRequesting ends the loading
 * animations when a request stops, and a failed request moves the page number back.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MarketWitkeyDetailBean;
import com.jalvonia.been.MarketWitkeyEvaluateDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.MarketWitkeyEvaluateDetailAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MarketWitkeyEvaluateDetailFragment extends BaseFragment implements IAppStateChanged, IUIFromDataListener, ICommonViewUi {
    public static String status = "???";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    /**
     * The adapter shares this list by reference. It is changed in place and never replaced, so the
     * adapter always sees the current items.
     */
    ArrayList<MarketWitkeyEvaluateDetailBean> mResultList = new ArrayList<>();
    MarketWitkeyEvaluateDetailAdapter adapter;
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    /**
     * Page index sent as PageIndex. It starts at 0, but a refresh sets it to 1 before requesting,
     * and each load-more adds one.
     */
    int mCurrentPage = 0;
    MarketWitkeyDetailBean marketWitkeyDetailBean;

    //初始化
    public static MarketWitkeyEvaluateDetailFragment newInstance(String content) {
        MarketWitkeyEvaluateDetailFragment fragment = new MarketWitkeyEvaluateDetailFragment();
        //传值方式
        status = content;
        return fragment;
    }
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
        // The presenter reports back through this fragment's ICommonViewUi methods.
        // refreshListView must run before any refresh, because onRefresh and getRequestData both
        // call adapter.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
    }

    private void initHeader() {
        final HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        twinklingRefresh.setOverScrollRefreshShow(false);//刷新至最大距离时是否回弹
        twinklingRefresh.setOverScrollBottomShow(false);//底部加载至最大距离是否回弹
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // With a connection, the old items are removed and the adapter is notified before
                // the request, so page 1 replaces the list instead of joining it.
                if (NetHelper.isNetworkConnected(mContext)) {
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    mCurrentPage = 1;
                    toRequest(ApiContants.EventTags.WITKEYGOODSCOMMENTDETAIL);
                } else {
                    // Without a connection, the refresh ends at once and any existing items stay.
                    // The retry view appears only when there is nothing to show.
                    twinklingRefresh.finishAllLoad();
                    //判断是否还有缓存
                    if (mResultList == null || mResultList.size() <= 0) {
                        showRefreshRetry();
                    }
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request, and onRequestFailureException undoes
                // the step. For example, page 2 becomes 3 and returns to 2 if that request fails.
                mCurrentPage += 1;
                toRequest(ApiContants.EventTags.WITKEYGOODSCOMMENTDETAIL);
            }
        });

    }

    @Override
    public void initUiDate(Object date) {
        // A cast that throws if the data is not a MarketWitkeyDetailBean. The bean must be set
        // before any request, because toRequest reads its goods id. A refresh of the list then
        // starts.
        marketWitkeyDetailBean = (MarketWitkeyDetailBean) date;
        twinklingRefresh.startRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // Refresh motion events are digested only while the app bar is fully expanded. The
        // collapsed and in-between states both switch this off.
        if(state==IAppBarStateChangeListener.State.EXPANDED) {
            //展开状态
            twinklingRefresh.setDigestMotionEvent(true);
        }else if(state==IAppBarStateChangeListener.State.COLLAPSED){
            //折叠状态
            twinklingRefresh.setDigestMotionEvent(false);
        }else{
            //中间状态
            twinklingRefresh.setDigestMotionEvent(false);
        }
    }


    /**************************************刷新功能***************************************/
    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.WITKEYGOODSCOMMENTDETAIL) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Requests 20 comments per page for the bean's goods id. For example, the first
            // refresh sends PageIndex=1 and PageSize=20 to the comment page endpoint.
            hashMap.put("goodsId", marketWitkeyDetailBean.getGoodsId());
            hashMap.put("PageIndex", "" + mCurrentPage);
            hashMap.put("PageSize", "20");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "witkey/WitKeyGoodsComment/page", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.WITKEYGOODSCOMMENTDETAIL) {
            // Parsed items are appended rather than substituted, so pages build up until onRefresh
            // clears the list. The items are read using the keys content and list.
            mResultList.addAll(new JsonHelper<>(MarketWitkeyEvaluateDetailBean.class).getDatas(result, "content", "list"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.WITKEYGOODSCOMMENTDETAIL) {
            // Undoes the page step taken before the request, so the next load-more asks for the
            // same page again.
            mCurrentPage -= 1;
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Ends both the refresh and the load-more animation once the presenter reports that the
        // request is no longer running.
        if (!status) {
            twinklingRefresh.finishAllLoad();
        }
    }

    public void refreshListView() {
        // The adapter receives mResultList itself, so items added later appear after
        // notifyDataSetChanged.
        adapter = new MarketWitkeyEvaluateDetailAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

}
