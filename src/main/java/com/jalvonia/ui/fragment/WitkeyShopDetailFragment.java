/*
 * Hosts a details page whose layout receives a web-view section from initView, with
 * pull-to-refresh turned off and touch handling switched by the app bar's state. newInstance
 * stores its content in the static status field rather than in the fragment, so the value is
 * shared by every instance and the last call wins.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.view.MyWebViewTitle;

/**
 * 威客店
 */
public class WitkeyShopDetailFragment extends BaseFragment implements IAppStateChanged {
    public static String status = "???";
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.layout)
    LinearLayout layout;

    String details;

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {

    }

    public static WitkeyShopDetailFragment newInstance(String content) {
        WitkeyShopDetailFragment fragment = new WitkeyShopDetailFragment();
        // Static assignment: every instance sees the content from the latest newInstance call, and
        // the content is not kept in the fragment's arguments.
        status = content;
        return fragment;
    }

    public void initView(String details){
        // Must run after the views are bound; null details adds nothing, and each call appends
        // another section.
        if (details!=null){
            layout.addView(new MyWebViewTitle(mContext,"公司详情",details));
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initHeader();
    }

    /**
     * 初始化下拉刷新
     */
    private void initHeader() {
        // Refresh, load-more and overscroll are all disabled, so the layout only hosts content.
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(false);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setEnableOverScroll(false);
        twinklingRefresh.setDoneCareMotionEvent(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_designerdetail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        // Motion events are digested only when the app bar is fully expanded; the collapsed and
        // in-between states turn this off.
        if (state == IAppBarStateChangeListener.State.EXPANDED) {
            //展开状态
            twinklingRefresh.setDigestMotionEvent(true);
        } else if (state == IAppBarStateChangeListener.State.COLLAPSED) {
            //折叠状态
            twinklingRefresh.setDigestMotionEvent(false);
        } else {
            //中间状态
            twinklingRefresh.setDigestMotionEvent(false);
        }
    }
}
