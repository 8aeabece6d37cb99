/*
 * Shows a pull-to-refresh, two-column staggered grid of gallery images fetched through the shared
 * request presenter. A pull on the refresh layout clears the list and issues one GET. The
 * presenter then calls back into getRequestData, which appends the parsed items to mResultList,
 * and into isRequesting, which ends the loading animation. The adapter holds that same list
 * instance, so every change to mResultList must be followed by notifyDataSetChanged. Tapping an
 * item shows a notice dialog for logged-in users and sends everyone else to the login screen.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.DesignToolBean;
import com.jalvonia.been.HomeFirstZixunBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.LoginActivity;
import com.jalvonia.ui.adapter.HomeFirstZixunAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DesigenToolHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 资讯页面
 */
public class HomeFirstZixunFragment extends BaseFragment implements ICommonViewUi, IAppStateChanged, IRecyclerItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    ArrayList<HomeFirstZixunBean> mResultList = new ArrayList<>();
    int mCurrentPage = 0;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    ICommonRequestPresenter iCommonRequestPresenter;
    int handlePostion = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homefirst_all;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter is built first because the refresh started below ends in toRequest, which
        // uses it.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);

        // refreshListView must run before any refresh fires, since onRefresh calls
        // adapter.notifyDataSetChanged and would hit a null adapter otherwise.
        initHeader();
        refreshListView();

        twinklingRefresh.startRefresh();
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Only the "loginsuccess" tag reacts. It restarts the pull-to-refresh so the list is
        // reloaded after the user signs in.
        if (postResult.getTag().equals("loginsuccess")) {
            // 表示登录成功，刷新列表
            mCurrentPage = 1;
            twinklingRefresh.startRefresh();
        }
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


    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));

        //是否到左右滑动的时候露出other的布局
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        //是否加载更多
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);

        //设置是否允许在头部滑动手势
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);

        // The refresh callbacks drive all loading: a pull-down rebuilds the list from scratch, and
        // a pull-up ends the footer animation at once without requesting anything.
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (NetHelper.isNetworkConnected(mContext)) {
                    // The list is cleared and the adapter notified before the request goes out.
                    // The response is then appended to an empty list, so a refresh replaces the
                    // old items instead of duplicating them.
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    mCurrentPage = 1;
                    toRequest(ApiContants.EventTags.SEESHIONIMAGELIST);
                } else {
                    try {
                        // With no network, no request is made and isRequesting is never called
                        // back, so the header animation has to be stopped here. Any exception from
                        // finishAllLoad is swallowed.
                        twinklingRefresh.finishAllLoad();
                    } catch (Exception e) {

                    }
                    // The retry view appears only when there is nothing left to show. If old items
                    // are still on screen, they stay visible.
                    if (mResultList == null || mResultList.size() <= 0) {
                        showRefreshRetry();
                    }
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                try {
                    twinklingRefresh.finishAllLoad();
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public void toRequest(int eventTag) {
        // Each tag maps to one GET endpoint with an empty parameter map. The design-tool request
        // also shows a progress indicator, which isRequesting hides when the call ends.
        if (eventTag == ApiContants.EventTags.SEESHIONIMAGELIST) {
            iCommonRequestPresenter.requestGet(eventTag, mContext, "gallery/JalvoniaImage/Elect/List", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.APPDESIGENTOOL) {
            showProgress();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "AddedService/Permission/app/design", new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.SEESHIONIMAGELIST) {
            // Items are read from the "list" array under "content" and added to the existing list,
            // so the result relies on onRefresh having cleared it first.
            mResultList.addAll(new JsonHelper<HomeFirstZixunBean>(HomeFirstZixunBean.class).getDatas(result, "content", "list"));
            adapter.notifyDataSetChanged();
        } else if (eventTag == ApiContants.EventTags.APPDESIGENTOOL) {
            // The "content" object is parsed into one bean and handed straight to the helper that
            // shows the design-tool dialog.
            DesignToolBean designToolBean =  new JsonHelper<DesignToolBean>(DesignToolBean.class).getData(result, "content");
            DesigenToolHelper.showDesigenDialog(mContext, designToolBean);
        }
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
        // Whenever a request of either tag ends, the refresh or load animation is stopped and any
        // progress indicator is dismissed.
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {

            }
            dimissProgress();
        }
    }

    HomeFirstZixunAdapter adapter;

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // The header pull gesture is allowed only while the app bar is fully expanded. Both the
        // collapsed and the in-between states turn it off, so a drag inside the app bar scrolls
        // rather than triggering a refresh.
        if (state == IAppBarStateChangeListener.State.EXPANDED) {
            twinklingRefresh.setDigestMotionEvent(true);
        } else if (state == IAppBarStateChangeListener.State.COLLAPSED) {
            twinklingRefresh.setDigestMotionEvent(false);
        } else {
            twinklingRefresh.setDigestMotionEvent(false);
        }
    }


    public void refreshListView() {
        // The adapter wraps mResultList itself rather than a copy, which is why later clear and
        // addAll calls on that list are shown after a notify.
        adapter = new HomeFirstZixunAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns laid out vertically. GAP_HANDLING_NONE stops the layout manager from moving
        // items between columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItemClick(this);
    }

    @Override
    public void itemClick(int postion) {
        // For a logged-in user, the tap is recorded as an analytics event and a single-button
        // dialog is shown that only dismisses itself. Otherwise a toast is shown and the login
        // screen opens.
        if (LoginMsgHelper.isLogin(mContext)) {
            MaCatHelper.cat("app-view-home-recommendgallery");
            new MaterialDialog.Builder(mContext)
                    .contentGravity(GravityEnum.CENTER)
                    .content("登录电脑端,浏览更多精彩资讯图片")
                    .positiveText("我知道了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            Toast.makeText(mContext, "请登录后再操作", Toast.LENGTH_SHORT).show();
            CommonHelper.goActivity(mContext, LoginActivity.class);
        }
    }


}
