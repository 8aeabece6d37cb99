/*
 * Lists a user's group rewards in a single vertical list, loaded in one request per refresh with
 * no paging. newInstance records the user id both in the fragment's arguments and in the static
 * status field, and toRequest reads it back when building the request. The first refresh waits
 * until the fragment first becomes visible, and pull to refresh is enabled only while the
 * surrounding app bar is fully expanded. Each response replaces the whole list, which the adapter
 * renders.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ShopUserRewardBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.ShopUserRewardAdapter;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户管理--邀请奖励
 */

public class ShopUseRewardFragment extends BaseFragment implements IAppStateChanged, IUIFromDataListener, ICommonViewUi {

    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    Unbinder unbinder;

    /**
     * This is static, so every instance shares it and newInstance overwrites it. Requests
     * therefore read the user id from each fragment's own arguments.
     */
    public static String status = "???";
    List<ShopUserRewardBean> mResultList = new ArrayList<ShopUserRewardBean>();
    ShopUserRewardAdapter adapter;

    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Builds a fragment for one user id, stored in the arguments under the status key and in the
     * static field, so the static value holds whichever id was passed last.
     */
    public static ShopUseRewardFragment newInstance(String content) {
        ShopUseRewardFragment fragment = new ShopUseRewardFragment();
        Bundle args = new Bundle();
        args.putString("status", content);
        fragment.setArguments(args);
        status = content;
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // Loading waits for first visibility, so a fragment that is created but never shown makes
        // no request; initViewsAndEvents has already created the presenter and adapter that
        // refresh needs.
        twinklingRefresh.startRefresh();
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
        refreshListView();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    //状态栏改变的监听回调
    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        //状态栏展开
        if (state == IAppBarStateChangeListener.State.EXPANDED) {
            twinklingRefresh.setDigestMotionEvent(true);
            //状态栏关闭
        } else if (state == IAppBarStateChangeListener.State.COLLAPSED) {
            twinklingRefresh.setDigestMotionEvent(false);
        } else {
            // Any state between expanded and collapsed is treated like collapsed, so the refresh
            // layout takes touch events only while the app bar is fully expanded.
            twinklingRefresh.setDigestMotionEvent(false);
        }
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        // Load more is off; the request carries no page parameter and each response replaces the
        // whole list.
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setEnableOverScroll(false);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // The list is emptied before the network check, so going offline leaves an empty
                // list with the retry view rather than the previous rewards.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                if (NetHelper.isNetworkConnected(mContext)) {

                    toRequest(ApiContants.EventTags.PERSONALREWARD);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);


                toRequest(ApiContants.EventTags.PERSONALREWARD);

            }
        });
    }

    @Override
    public void clickRefresh() {
        // A retry tap is ignored while a refresh is already running, so it cannot start a second
        // request on top of the first.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void initUiDate(Object date) {

    }

    /**
     * 加载数列表
     */
    public void refreshListView() {
        adapter = new ShopUserRewardAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.PERSONALREWARD) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The id comes from the fragment's own arguments; the static value is used only when
            // there are no arguments or no status entry in them.
            hashMap.put("userId", getArguments() != null ? getArguments().getString("status", status) : status);
            iCommonRequestPresenter.requestGet(eventTag,mContext,"/User/Personal/Store/GroupReward", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.PERSONALREWARD) {
            // Each response replaces the list instead of appending to it; the rewards are read
            // from the content array.
            mResultList.clear();
            mResultList.addAll((new JsonHelper<ShopUserRewardBean>(ShopUserRewardBean.class)).getDatas(result, "content"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Ends the refresh and load animations whenever any request stops, whatever its event tag;
        // exceptions from finishing are ignored.
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        }
    }
}
