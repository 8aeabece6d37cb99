/*
 * Shows one market goods item: it reads a goods id from the launching intent, requests the item's
 * detail plus a second request to the goods View path, and fills a banner, name, price and two
 * paged fragments from the detail response. Page fragments are created or restored through
 * getFragment and cached in mFragmentMap, which the pager adapter, the app-bar listener and the
 * detail callback all read. App-bar expand and collapse events are forwarded to the cached
 * fragments and switch the toolbar look via isExpanded. The bound buttons do nothing until the
 * detail has arrived, and they send logged-out users to the login screen.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MarketWitkeyDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.fragment.MarketWitkeyDetailFragment;
import com.jalvonia.ui.fragment.MarketWitkeyEvaluateDetailFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.SquareLayout;
import com.tencent.TIMConversationType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the request callback for CommonRequestPresenterImpl through ICommonViewUi and as the
 * collect dialog's callback through ItemCollect.
 */
public class MarketWitkeyDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_marketwitkeydetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter must exist and goodsId must be set before toRequest runs below; the
        // launching intent must carry extras holding the goods id under key data.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        goodsId = getIntent().getExtras().getString("data");
        // Every offset change reaches each cached fragment that implements IAppStateChanged; only
        // the fully expanded and fully collapsed states flip isExpanded and redraw the toolbar, so
        // intermediate states leave it unchanged.
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                for (Map.Entry<Integer, Fragment> entry : mFragmentMap.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue() instanceof IAppStateChanged) {
                        ((IAppStateChanged) entry.getValue()).onStateChanged(appBarLayout, state);
                    }
                }
                if (state == State.EXPANDED) {
                    isExpanded = true;
                    initToolbar();
                } else if (state == State.COLLAPSED) {
                    isExpanded = false;
                    initToolbar();
                }
            }
        });

        // Both fragments are created or restored and cached before the pager and the app-bar
        // listener need them, so the adapter's getItem returns these same instances.
        getFragment(0);
        getFragment(1);

        initViewPager();

        // Without a network neither request is sent and the retry view is shown; with one, the
        // detail and View requests go out back to back with the same goodsId.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.WITKEYGOODSDETAIL);
            toRequest(ApiContants.EventTags.WITKEYADD);
        } else {
            showRefreshRetry();
        }
    }

    public  void initViewPager(){

        viewPager.setNoScroll(true);
        // With only two pages, an offscreen limit of 3 keeps both fragments attached, so switching
        // tabs never recreates them; page changes come from the fuwu and pingjia clicks, and the
        // page-change callbacks below are empty.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @OnClick({R.id.right_btn, R.id.call_btn, R.id.fabu_btn, R.id.shop_btn, R.id.fuwu, R.id.pingjia})
    public void clickLogin(View view) {
        // Every bound button is ignored until the detail response sets marketWitkeyDetailBean,
        // because the branches below read user and store ids from it.
        if (marketWitkeyDetailBean == null) {
            return;
        }
        // A logged-out user gets a login prompt toast and is sent to LoginActivity; none of the
        // button branches run.
        if (!LoginMsgHelper.isLogin(mContext)) {
            showToast("请先登录");
            CommonHelper.goActivity(mContext, LoginActivity.class);
        } else {
            // right_btn passes the checks above but has no action in this method.
            if (view.getId() == R.id.right_btn) {
            } else if (view.getId() == R.id.call_btn) {
                // Opens a one-to-one (C2C) chat, passing the seller's user id as identify.
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("identify", marketWitkeyDetailBean.getUserId());
                intent.putExtra("type", TIMConversationType.C2C);
                startActivity(intent);
            } else if (view.getId() == R.id.fabu_btn) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", marketWitkeyDetailBean.getUserId());
                CommonHelper.goActivity(mContext, PublishDesigerActivity.class, bundle);
            } else if (view.getId() == R.id.shop_btn) {
                Bundle bundle = new Bundle();
                // The store id goes under key data, the same key this activity reads its own goods
                // id from.
                bundle.putString("data", marketWitkeyDetailBean.getStoreId());
                CommonHelper.goActivity(mContext, WitkeyShopDetailActivity.class, bundle);
            } else if (view.getId() == R.id.fuwu) {
                // Each tab button selects its page and swaps the two backgrounds, so only the
                // selected tab carries the highlight color.
                viewPager.setCurrentItem(0);
                fuwu.setBackgroundResource(R.color.color_f57516);
                pingjia.setBackgroundResource(R.color.white);
            } else if (view.getId() == R.id.pingjia) {
                viewPager.setCurrentItem(1);
                fuwu.setBackgroundResource(R.color.white);
                pingjia.setBackgroundResource(R.color.color_f57516);
            }
        }
    }

    /***
     * 根据bool设置toolbar
     */
    private void initToolbar() {
        // isExpanded starts true and only the app-bar listener changes it; expanded shows an empty
        // title with nav_return2, collapsed shows the goods-detail title with nav_return.
        if (isExpanded) {
            setToolbarTitle("");
            backBtn.setImageResource(R.drawable.nav_return2);
        } else {
            backBtn.setImageResource(R.drawable.nav_return);
            setToolbarTitle("商品详情");
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Both requests are GETs with goodsId as the only parameter: tag 745 uses the detail path
        // and tag 748 the View path. Any other tag sends nothing.
        switch (eventTag) {
            case 745:
                HashMap<String, String> params = new HashMap<>();
                params.put("goodsId", goodsId);
                iCommonRequestPresenter.requestGet(eventTag, this, "witkey/WitKeyGoods/detail", params);
                break;
            case 748:
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("goodsId", goodsId);
                iCommonRequestPresenter.requestGet(eventTag, this, "witkey/WitKeyGoods/View", hashMap);
                break;

        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // Only tag 745 is handled: its content object becomes marketWitkeyDetailBean, which also
        // unlocks the bound buttons in clickLogin.
        switch (eventTag) {
            case 745:
                JsonHelper jsonHelper = new JsonHelper(MarketWitkeyDetailBean.class);
                marketWitkeyDetailBean = (MarketWitkeyDetailBean) jsonHelper.getData(result, "content");
                setConvenientBanner(marketWitkeyDetailBean.getGoodsImage());
                nameTv.setText(marketWitkeyDetailBean.getGoodsName());
                // The price gets a ￥ prefix, so a price of 99 shows as ￥99; both cached fragments
                // must implement IUIFromDataListener, since each is cast before receiving the
                // bean.
                pirceTv.setText("￥" + marketWitkeyDetailBean.getPrice());
                ((IUIFromDataListener) getFragment(0)).initUiDate(marketWitkeyDetailBean);
                ((IUIFromDataListener) getFragment(1)).initUiDate(marketWitkeyDetailBean);
                dimissProgressSuccess();
                break;
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Progress is hidden for any tag, but the off-sale empty state appears only for the detail
        // request; a failed View request changes nothing else.
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.WITKEYGOODSDETAIL) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same handling as a success response that carries an error: hide progress, and show the
        // empty state only for the detail request.
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.WITKEYGOODSDETAIL) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Only the start of a request is handled here; progress is hidden by the result and
        // failure callbacks.
        if (isRequesting) {
            showProgress();
        }
    }


    /***
     * 设置轮播图
     *
     * @param localImages
     */
    public void setConvenientBanner(List<MarketWitkeyDetailBean.GoodsImageBean> localImages) {
        // Each page inflates view_convenientbanner into a LocalImageHolderView bound to one
        // GoodsImageBean; the indicator uses the plain drawable for the other pages and the
        // focused one for the current page, centered horizontally, and taps on a page do nothing.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_convenientbanner;
            }
        }, localImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler by looking
        // views up in this activity's window.
        ButterKnife.bind(this);
    }

    /**
     * Keyed by page position 0 or 1; filled by getFragment and read by the adapter, the app-bar
     * listener and the detail callback.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<Integer, Fragment>();

    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Delegates to getFragment so the pager reuses the cached fragment instead of creating
            // a new one.
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Must match the cases in getFragment, which yields null for any other position.
            return 2;
        }

    }

    @Override
    public void itemCollect(String s) {
        // Stores the folder id chosen in the collect dialog, then passes the collect tag to
        // toRequest.
        collectFolderId = s;
        toRequest(ApiContants.EventTags.ADDCOLLECT);
    }

    /**
     * Creates the fragment on first request and caches it, reusing a page the fragment manager
     * has restored. An index other than 0 or 1 stores and returns null.
     */
    private Fragment getFragment(int position) {  //createItem
        Fragment fragment = mFragmentMap.get(position); //get object  from map
        if (fragment == null) {
            // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>,
            // so after a restore this finds the page already added, for example position 1 of
            // view_pager.
            fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        }
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = MarketWitkeyDetailFragment.newInstance("");
                    break;
                case 1:
                    fragment = MarketWitkeyEvaluateDetailFragment.newInstance("");
                    break;
            }
        }
        // Stored even when it came from the map, so the map holds the current instance for that
        // position.
        mFragmentMap.put(position, fragment);

        return fragment;
    }

        /*轮播图的ImagerView*/

    public class LocalImageHolderView extends Holder<MarketWitkeyDetailBean.GoodsImageBean> {
        View view;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Keeps the inflated page root; updateUI looks up the img view in it on every bind.
            view = itemView;
        }

        @Override
        public void updateUI(MarketWitkeyDetailBean.GoodsImageBean data) {
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            // The image address is a fixed base path followed by the image GUID from the bean.
            GlideHelper.load(mContext, imageView, "http://images.shop.example/Image/Business/" + data.getWitKeyGoodsImageGUID());
        }
    }



    @BindView(R.id.back_btn)
        ImageView backBtn;
        @BindView(R.id.app_bar)
        AppBarLayout appBar;
        @BindView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;
        @BindView(R.id.layout)
        SquareLayout layout;
        @BindView(R.id.collapsingToolbarLayout)
        CollapsingToolbarLayout collapsingToolbarLayout;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.right_btn)
        ImageView rightBtn;
        @BindView(R.id.collect_btn)
        ImageView collectBtn;
        @BindView(R.id.share_icon)
        ImageView shareIcon;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayout;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.pirce_tv)
        TextView pirceTv;
        @BindView(R.id.zhuan_icon)
        ImageView zhuanIcon;
        @BindView(R.id.call_icon)
        ImageView callIcon;
        @BindView(R.id.call_tv)
        TextView callTv;
        @BindView(R.id.call_btn)
        LinearLayout callBtn;
        @BindView(R.id.shop_icon)
        ImageView shopIcon;
        @BindView(R.id.shop_tv)
        TextView shopTv;
        @BindView(R.id.shop_btn)
        LinearLayout shopBtn;
        @BindView(R.id.fabu_btn)
        TextView fabuBtn;
        @BindView(R.id.bottom_layout)
        RelativeLayout bottomLayout;
        @BindView(R.id.value_layout)
        RelativeLayout valueLayout;
        @BindView(R.id.hot_tit)
        TextView hotTit;
        @BindView(R.id.hot_tv)
        TextView hotTv;
        @BindView(R.id.num_tit)
        TextView numTit;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.view_pager)
        NoScrollViewpager viewPager;
        @BindView(R.id.default_icon)
        ImageView defaultIcon;
        @BindView(R.id.default_title)
        TextView defaultTitle;
        @BindView(R.id.default_btn)
        TextView defaultBtn;
        @BindView(R.id.fuwu)
        RelativeLayout fuwu;
        @BindView(R.id.pingjia)
        RelativeLayout pingjia;


    ICommonRequestPresenter iCommonRequestPresenter;

    String goodsId;

    /**
     * Null until the tag 745 result is parsed; clickLogin returns early while it is null.
     */
    MarketWitkeyDetailBean marketWitkeyDetailBean;
/*
是否包含折叠状态 true 是展开
 */
boolean isExpanded=true;
    /**
     * Set by itemCollect from the collect dialog.
     */
    String collectFolderId;

}
