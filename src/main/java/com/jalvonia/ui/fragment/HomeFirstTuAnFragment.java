/*
 * Shows recommended items from the "design/DesignPatternKit/recommend" endpoint in a two-column
 * staggered grid. initViewsAndEvents sets up the presenter, the refresh layout and the grid, then
 * starts a refresh. onRefresh empties the list and calls toRequest, the presenter answers through
 * the ICommonViewUi callbacks, and getRequestData appends the parsed items to mResultList, which
 * the adapter shows. isRequesting(false) closes the loading state, and onStateChanged switches
 * motion-event digesting on the app bar state.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.HomeFirstTuAnBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.HomeFirstTuAnAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFirstTuAnFragment extends BaseFragment implements ICommonViewUi, IAppStateChanged {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    Unbinder unbinder;

    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    /**
     * Built in initViewsAndEvents before any refresh can start, since toRequest depends on it.
     */
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Given to the adapter in refreshListView; each change made to it here is followed by
     * notifyDataSetChanged().
     */
    ArrayList<HomeFirstTuAnBean> mResultList = new ArrayList<>();

    int mCurrentPage = 0;

    HomeFirstTuAnAdapter adapter;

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
        // The presenter, the refresh listener and the adapter must all be ready before
        // startRefresh(), because onRefresh touches the adapter and toRequest the presenter.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homefirst_all;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    private void initHeader() {
        HeaderLoadView headerLoadView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerLoadView);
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
                // With a connection the grid is cleared first, so the reply appended by
                // getRequestData replaces the previous results.
                if (NetHelper.isNetworkConnected(mContext)) {
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    mCurrentPage = 1;
                    toRequest(ApiContants.EventTags.DESIGNERKITRECOMMEND);
                } else {
                    // Without a connection loading ends immediately; the retry view shows only for
                    // an empty list, so items already loaded stay on screen.
                    twinklingRefresh.finishAllLoad();
                    if (mResultList == null || mResultList.size() <= 0) {
                        showRefreshRetry();
                    }
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                twinklingRefresh.finishAllLoad();
            }
        });
    }

    /**
     * 图案广场（首页）
     */
    @Override
    public void toRequest(int eventTag) {
        // Only DESIGNERKITRECOMMEND triggers a request, with recommendType 0 and no page size;
        // other tags are ignored.
        if (eventTag == ApiContants.EventTags.DESIGNERKITRECOMMEND) {
            HashMap<String, String> map = new HashMap<>();
            map.put("recommendType", "0");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "design/DesignPatternKit/recommend", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.DESIGNERKITRECOMMEND) {
            // JsonHelper is given the single path content; e.g. a refresh that emptied the list,
            // followed by a reply with 8 entries, leaves 8 in mResultList.
            mResultList.addAll(new JsonHelper(HomeFirstTuAnBean.class).getDatas(result, "content"));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both error callbacks just toast the message; the list stays unchanged.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Closes the loading state when the presenter reports the request has stopped running;
        // true is ignored.
        if (!isRequesting) {
            twinklingRefresh.finishAllLoad();
        }

    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // EXPANDED alone enables digesting; COLLAPSED and all other states disable it.
        if (state == IAppBarStateChangeListener.State.EXPANDED) {
            twinklingRefresh.setDigestMotionEvent(true);
        } else if (state == IAppBarStateChangeListener.State.COLLAPSED) {
            twinklingRefresh.setDigestMotionEvent(false);
        } else {
            twinklingRefresh.setDigestMotionEvent(false);
        }
    }

    public void refreshListView() {
        adapter = new HomeFirstTuAnAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        // Two vertical columns; GAP_HANDLING_NONE keeps the layout manager from shifting items to
        // fill column gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }
}
