/*
 * Shows the market page: a scrollable screen with four entry tiles, two grids and three topic
 * sections, all filled from one GET response. A pull-down or a tap on the retry control calls
 * toRequest. The presenter then returns the JSON to getRequestData, which parses it into
 * marketBean, rebuilds both grid adapters and rebuilds the topic sections in order of their
 * weights. isRequesting closes the refresh header when a request finishes. The pull gesture is
 * switched on and off by the scroll view's position, so scrolling the content does not start a
 * refresh.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MarketBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.DesignerListActivity;
import com.jalvonia.ui.activity.FactoryListActivity;
import com.jalvonia.ui.activity.MaterialListActivity;
import com.jalvonia.ui.activity.TradingActivity;
import com.jalvonia.ui.adapter.HomeMarketAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.view.LablDesignItemView;
import com.jalvonia.view.LableFactoryItemView;
import com.jalvonia.view.LableMaterialItemView;
import com.jalvonia.view.MyScrollView;
import com.jalvonia.view.NoGridView;

import java.util.HashMap;

/**
 * 市场页面
 */
public class HomeMarketFragment extends BaseFragment implements ICommonViewUi {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;

    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.trading_item)
    LinearLayout tradingItem;
    @BindView(R.id.sheji_item)
    LinearLayout shejiItem;
    @BindView(R.id.fuzhuang_item)
    LinearLayout fuzhuangItem;
    @BindView(R.id.cailiao_item)
    LinearLayout cailiaoItem;


    @BindView(R.id.ugc_gridView)
    NoGridView ugcGridView;
    HomeMarketAdapter ugcAdapter;
    @BindView(R.id.wike_gridView)
    NoGridView wikeGridView;
    HomeMarketAdapter wkcAdapter;
    @BindView(R.id.array_layout)
    LinearLayout arrayLayout;

    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;

    MarketBean marketBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homemarket;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter is given the activity as its context, while requests and network checks
        // elsewhere use mContext.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mActivity, this);
        titleTv.setText("市场");
        backBtn.setVisibility(View.GONE);

        initHeader();

        // Without a network, no refresh is started and the retry view is shown instead.
        // clickRefresh later handles the retry.
        if (NetHelper.isNetworkConnected(mContext)) {
            twinklingRefresh.startRefresh();
        } else {
            showRefreshRetry();
        }
    }

    /**
     * 点击刷新按钮
     */
    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if (NetHelper.isNetworkConnected(mContext)) {
            // A retry tap sends the request directly, without pulling the header. The same
            // getRequestData path then fills the page.
            toRequest(ApiContants.EventTags.APPMARKET_NEW);
        } else {
            showRefreshRetry();
        }
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));

        //是否到左右滑动的时候露出other的布局
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        //是否加载更多
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(true);

        //设置是否允许在头部滑动手势
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);

        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.APPMARKET_NEW);
                } else {
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                twinklingRefresh.finishLoadmore();
            }
        });
        // The pull gesture is allowed only while the scroll view rests at its top or bottom. It is
        // turned off during scrolling, so a drag inside the content scrolls instead of starting a
        // refresh.
        myScrollView.setScanScrollChangedListener(new MyScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                twinklingRefresh.setDigestMotionEvent(true);
            }

            @Override
            public void onScrolledToTop() {
                twinklingRefresh.setDigestMotionEvent(true);
            }

            @Override
            public void onScrolledIng() {
                twinklingRefresh.setDigestMotionEvent(false);
            }
        });
    }

    @OnClick({R.id.trading_item, R.id.sheji_item, R.id.fuzhuang_item, R.id.cailiao_item})
    public void click(View view) {
        // Each tile opens its list screen. Only the trading tile also records an analytics event
        // first.
        switch (view.getId()) {
            case R.id.trading_item:
                // 交易大厅
                MaCatHelper.cat("view-demand-hall");
                CommonHelper.goActivity(mActivity, TradingActivity.class);
                break;
            case R.id.sheji_item:
                // 设计师
                CommonHelper.goActivity(mActivity, DesignerListActivity.class);
                break;
            case R.id.fuzhuang_item:
                // 服装
                CommonHelper.goActivity(mActivity, FactoryListActivity.class);
                break;
            case R.id.cailiao_item:
                // 材料
                CommonHelper.goActivity(mActivity, MaterialListActivity.class);
                break;
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Runs the first time the page becomes visible, and calls showGuide, whose body is empty.
        showGuide();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bindings are created on the root view the base class returns. They must be released
        // in onDestroyView so the fields do not keep views alive after the view is destroyed.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.APPMARKET_NEW) {
            // One GET to an absolute URL with no parameters. The whole page is built from the
            // "content" object of its response.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "http://api.market.example/center/activityPage", new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.APPMARKET_NEW) {
            marketBean = new JsonHelper<>(MarketBean.class).getData(result, "content");

            // A placeholder item flagged with more=true is appended to each grid's list, so each
            // grid gets a trailing extra cell. These appends must happen before refreshListView
            // builds the adapters over the same lists.
            MarketBean.UgcBean.ResultBean upc = new MarketBean.UgcBean.ResultBean();
            upc.setMore(true);
            marketBean.getUgc().getResult().add(upc);

            MarketBean.WitKeyBean.ResultBeanX wk = new MarketBean.WitKeyBean.ResultBeanX();
            wk.setMore(true);
            marketBean.getWitKey().getResult().add(wk);
            refreshListView();

            initUi();
        }
    }

    private void initUi() {
        // Old sections are removed first, so repeated refreshes replace the three sections instead
        // of stacking new copies under them.
        arrayLayout.removeAllViews();
        View tv[] = new View[3];
        tv[0] = LayoutInflater.from(mActivity).inflate(R.layout.layout_design, null);
        tv[1] = LayoutInflater.from(mActivity).inflate(R.layout.layout_factory, null);
        tv[2] = LayoutInflater.from(mActivity).inflate(R.layout.layout_material, null);
        // Each section view carries its topic's weight as its tag. The sort below reads the tag
        // back with toString and parseInt, so a weight whose text is not an integer throws
        // NumberFormatException.
        tv[0].setTag(marketBean.getAppMarket().getDesignShopTopic().getWeight());
        tv[1].setTag(marketBean.getAppMarket().getDressShopTopic().getWeight());
        tv[2].setTag(marketBean.getAppMarket().getMaterialProductTopic().getWeight());
        for (MarketBean.AppMarketBean.DesignShopTopicBean.WidgetsBean designShopTopicBean : marketBean.getAppMarket().getDesignShopTopic().getWidgets()) {
            ((LinearLayout) tv[0].findViewById(R.id.design_layout)).addView(new LablDesignItemView(mContext, designShopTopicBean));
        }

        for (MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX dressShopTopicBean : marketBean.getAppMarket().getDressShopTopic().getWidgets()) {
            ((LinearLayout) tv[1].findViewById(R.id.factory_layout)).addView(new LableFactoryItemView(mContext, dressShopTopicBean));
        }

        for (MarketBean.AppMarketBean.MaterialProductTopicBean.WidgetsBeanXX dressShopTopicBean : marketBean.getAppMarket().getMaterialProductTopic().getWidgets()) {
            ((LinearLayout) tv[2].findViewById(R.id.material_layout)).addView(new LableMaterialItemView(mContext, dressShopTopicBean));
        }


        //使用冒泡排序按照值从小到大排序显示
        for (int i = 0; i < tv.length - 1; i++) {
            for (int j = 0; j < tv.length - 1 - i; j++) {
                if (Integer.parseInt(tv[j].getTag().toString()) > Integer.parseInt(tv[j + 1].getTag().toString())) {
                    View temp = tv[j];
                    tv[j] = tv[j + 1];
                    tv[j + 1] = temp;
                }
            }
        }
        // The sorted views are added in order, so the section with the lowest weight appears at
        // the top.
        arrayLayout.addView(tv[0]);
        arrayLayout.addView(tv[1]);
        arrayLayout.addView(tv[2]);
    }

    /**
     * Both error callbacks do nothing, so no message is shown. The refresh header is still closed
     * through isRequesting.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // The header and footer animations are finished only once the request reports that it has
        // ended.
        if (!status) {
            twinklingRefresh.finishAllLoad();
        }
    }

    public void showGuide() {
    }

    public void refreshListView() {
        // New adapters are built on each response over the lists inside the new marketBean,
        // including the placeholder items added in getRequestData.
        ugcAdapter = new HomeMarketAdapter(mContext, marketBean.getUgc().getResult());
        ugcGridView.setAdapter(ugcAdapter);
        wkcAdapter = new HomeMarketAdapter(mContext, marketBean.getWitKey().getResult());
        wikeGridView.setAdapter(wkcAdapter);
    }
}
