/*
 * Shows a vertical list of store entries that another component hands in through initUiDate. The
 * fragment does not request data itself. initViewsAndEvents only turns off pull-to-refresh,
 * load-more and overscroll on the refresh layout. Each call to initUiDate replaces the whole list
 * and builds a new adapter and layout manager around it. onStateChanged reacts to app bar changes
 * by setting the refresh layout's motion-event digesting to false in every state.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.been.ShopUserShopBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.ui.adapter.ShopUserShopAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopUseShopFragment extends BaseFragment implements IAppStateChanged, IUIFromDataListener {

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
    Unbinder unbinder;


    /**
     * The list is replaced as a whole by initUiDate, not appended to. Its empty initial value only
     * covers the time before data arrives.
     */
    List<ShopUserShopBean.StoresBean> mResultList = new ArrayList<>();
    ShopUserShopAdapter adapter;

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
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps this fragment off the event bus. Its only input is initUiDate.
        return false;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // Whether the bar is expanded, collapsed or between, the call is the same:
        // setDigestMotionEvent(false). This undoes the true value set in initHeader once the app
        // bar reports a state.
        if (state == IAppBarStateChangeListener.State.EXPANDED) {
            twinklingRefresh.setDigestMotionEvent(false);
        } else if (state == IAppBarStateChangeListener.State.COLLAPSED) {
            twinklingRefresh.setDigestMotionEvent(false);
        } else {
            twinklingRefresh.setDigestMotionEvent(false);
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // No request is started here. The list stays empty until initUiDate is called.
        initHeader();
    }

    /**
     * 初始化下拉刷新与加载更多
     */
    private void initHeader() {
        //禁用时候头部与底部用不出现
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        // Refresh and load-more are both disabled, so the layout only hosts the list and never
        // starts a request.
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(false);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setEnableOverScroll(false);
        twinklingRefresh.setDoneCareMotionEvent(true);
    }

    @Override
    public void initUiDate(Object date) {
        // The cast is unchecked. A non-List argument throws ClassCastException here. A List with
        // other element types only fails when the adapter reads its items.
        mResultList = (List<ShopUserShopBean.StoresBean>) date;
        refreshListView();
    }

    /**
     * A new adapter and layout manager are made on every call, so the RecyclerView always shows
     * the list that mResultList holds right then.
     */
    public void refreshListView() {
        adapter = new ShopUserShopAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
