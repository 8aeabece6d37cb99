/*
 * Pages a shop's items into a two-column staggered grid with pull-to-refresh and load-more. A
 * refresh asks the presenter for page 1 and replaces mResultList; a load-more asks for the next
 * page and appends to it. The presenter answers through the IRecyclerViewUi callbacks, and the
 * adapter is built on mResultList itself, so notifyDataSetChanged is enough to show each change.
 * Subclasses choose the URL, the event tag, the bean class, the adapter, the JSON key of the list
 * and any extra query fields.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The works of one shop, paged in a two-column grid; each shop kind names its request, its beans
 * and its adapter.
 */
public abstract class ShopWorksFragment<T> extends BaseFragment implements IRecyclerViewUi, IAppStateChanged {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    /**
     * Created in initViewsAndEvents; each request goes through it and each answer comes back
     * through this fragment's IRecyclerViewUi methods.
     */
    IRecyclerViewPresenter iRecyclerViewPresenter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced.
     */
    ArrayList<T> mResultList = new ArrayList<>();
    RecyclerView.Adapter adapter;
    String shopId;
    /**
     * The last page shown. It moves to 1 when a refresh is sent, and rises only once a load-more
     * answer arrives.
     */
    int mCurrentPage = 1;
    /**
     * Set by the presenter through isRequesting; while it is true, load-more requests are skipped.
     */
    boolean isRequesting = false;

    /**
     * Stores the shop id in the arguments under "shopId", which initViewsAndEvents reads back;
     * subclasses' newInstance goes through here.
     */
    static <F extends ShopWorksFragment<?>> F withShop(F fragment, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    abstract int eventTag();

    abstract String url();

    abstract Class<T> beanClass();

    abstract RecyclerView.Adapter createAdapter(List<T> list);

    /** The key of the list in the answer's content. */
    String listKey() {
        return "list";
    }

    /**
     * Hook for extra query fields, run after the paging fields are set, so a subclass could also
     * override them.
     */
    void putParams(HashMap<String, String> map) {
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
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Needs arguments made by withShop, because they are read here without a check.
        shopId = getArguments().getString("shopId");
        iRecyclerViewPresenter = new RecyclerViewPresenterImpl(mContext, this);
        // The header and listener must exist, and the adapter must be set, before startRefresh,
        // which fires the refresh listener and so the first page request.
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    private void initHeader() {
        twinklingRefresh.setHeaderView(new HeaderLoadView(mContext));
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
                // A short page turns load-more off, so a refresh turns it back on before page 1 is
                // asked for again.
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

    /**
     * Builds the query for one page: for page 3 it holds PageIndex "3" and PageSize
     * ApiContants.Request.PAGE_NUMBER, plus whatever putParams adds.
     */
    private HashMap<String, String> getParams(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", page + "");
        map.put("PageSize", ApiContants.Request.PAGE_NUMBER + "");
        putParams(map);
        return map;
    }

    @Override
    public void toRefreshRequest() {
        // When offline no request is sent: the spinners are stopped, and the retry view shows only
        // if there is nothing on screen.
        if (NetHelper.isNetworkConnected(mContext)) {
            mCurrentPage = 1;
            iRecyclerViewPresenter.loadDataGet(eventTag(), Contants.HttpStatus.refresh_data, mContext, url(), getParams(mCurrentPage));
        } else {
            twinklingRefresh.finishAllLoad();
            if (mResultList.size() == 0) {
                showRefreshRetry();
            }
        }
    }

    @Override
    public void toLoadMoreRequest() {
        if (!isRequesting) {
            // Asks for mCurrentPage + 1 without moving mCurrentPage, so a failed load-more asks
            // for the same page the next time.
            iRecyclerViewPresenter.loadDataGet(eventTag(), Contants.HttpStatus.loadmore_data, mContext, url(), getParams(mCurrentPage + 1));
        }
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        twinklingRefresh.startRefresh();
    }

    @Override
    public void getRefreshData(int eventTag, String result) {
        // The items are read from the list under listKey() inside the answer's "content" object.
        List<T> resultList = new JsonHelper<>(beanClass()).getDatas(result, "content", listKey());
        mResultList.clear();
        mResultList.addAll(resultList);
        // A page shorter than PAGE_NUMBER is taken as the last one, so load-more is turned off
        // until the next refresh.
        if (resultList.size() < ApiContants.Request.PAGE_NUMBER) {
            twinklingRefresh.setEnableLoadmore(false);
        }
        // An empty first page swaps the grid for the empty-state picture and text.
        if (mResultList.size() == 0) {
            showDefault(R.drawable.pic_empty_search, "暂无作品");
        } else {
            dimissDefault();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getLoadMoreData(int eventTag, String result) {
        // The page count moves only here, when the answer for the next page has arrived.
        mCurrentPage++;
        List<T> resultList = new JsonHelper<>(beanClass()).getDatas(result, "content", listKey());
        mResultList.addAll(resultList);
        if (resultList.size() < ApiContants.Request.PAGE_NUMBER) {
            twinklingRefresh.setEnableLoadmore(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Once a request ends, successful or not, both the header and footer spinners are stopped;
        // any exception from finishAllLoad is ignored.
        isRequesting = status;
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        }
    }

    public void refreshListView() {
        // The adapter wraps mResultList directly, and the grid uses two vertical columns with gap
        // handling off.
        adapter = createAdapter(mResultList);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // Passes to setDigestMotionEvent whether the surrounding app bar is fully expanded.
        twinklingRefresh.setDigestMotionEvent(state == IAppBarStateChangeListener.State.EXPANDED);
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
}
