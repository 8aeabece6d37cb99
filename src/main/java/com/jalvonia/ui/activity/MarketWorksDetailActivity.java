/*
 * Shows one market product. It reads a MarketWorksBean from the intent extra "data" and, from its
 * product type, picks the detail request path and the collect type. It requests the details under
 * tag -1, then fills the banner, name, price and web introduction from the "content" of the
 * response. The collect button toggles a favourite: adding goes through DialogMyCollect, which
 * calls itemCollect with a folder id and sends ADDCOLLECT; removing sends DETELECOLLECTID.
 * initToolbar redraws the back icon, title and collect icon from the app bar's expanded state and
 * the loaded collect flag.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.been.MarketWorksBean;
import com.jalvonia.been.MarketWorksDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.MyWebView;
import com.jalvonia.view.SquareLayout;
import com.tencent.TIMConversationType;

import java.util.HashMap;
import java.util.List;

public class MarketWorksDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect {
    /**
     * 对应接口不同
     */
    String url = "";
    /**
     * 收藏类型不同
     */
    String collectType;
    /**
     * 收藏夹id
     */
    String collectFolderId;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_marketworksdetail;
    }

    /**
     * Re-run whenever isExpanded or the collect flag changes. The expanded bar gets an empty title
     * and the nav_return2 icon; the collapsed bar gets nav_return and the product title text.
     * Until the details load, the bean is null and the icon shows as not collected.
     */
    private void initToolbar() {
        if (isExpanded) {
            setToolbarTitle("");
            backBtn.setImageResource(R.drawable.nav_return2);
        } else {
            backBtn.setImageResource(R.drawable.nav_return);
            setToolbarTitle("商品详情");
        }

        if (marketWorksDetailBean != null && marketWorksDetailBean.isCollect()) {
            collectBtn.setImageResource(R.drawable.nav_collection02);
        } else {
            collectBtn.setImageResource(R.drawable.nav_collection01);
        }

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // getExtras() must be non-null and hold a MarketWorksBean under "data"; otherwise this
        // line or the type check below throws.
        marketWorksBean = (MarketWorksBean) getIntent().getExtras().getSerializable("data");

        // Product type "1" selects the clothing path, "2" the material path, and any other value
        // falls through to the pattern path. For example, "3" gives
        // "design/DesignPattern/Product/" with collect type "design_pattern_good".
        if (marketWorksBean.getProductType().equals("1")) {
            url = "design/DesignClothing/product/";
            collectType = "design_clothing_good";
        } else if (marketWorksBean.getProductType().equals("2")) {
            url = "design/DesignMaterial/product/";
            collectType = "design_material_good";
        } else {
            url = "design/DesignPattern/Product/";
            collectType = "design_pattern_good";
        }


        // Only the fully EXPANDED and fully COLLAPSED states change isExpanded. Other states leave
        // the toolbar as it last was.
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    MarketWorksDetailActivity.this.isExpanded = true;
                    MarketWorksDetailActivity.this.initToolbar();
                } else if (state == State.COLLAPSED) {
                    MarketWorksDetailActivity.this.isExpanded = false;
                    MarketWorksDetailActivity.this.initToolbar();
                }
            }
        });

        // When offline, no request is sent and the retry view is shown instead.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(-1);
        } else {
            showRefreshRetry();
        }

    }

    /**
     * All five buttons share this handler. Nothing happens until the details have loaded (the bean
     * is still null). A user who is not logged in gets a toast and the login screen, whatever
     * button was pressed.
     */
    @OnClick({R.id.right_btn, R.id.call_btn, R.id.fabu_btn, R.id.shop_btn, R.id.collect_btn})
    public void clickLogin(View view) {
        if (marketWorksDetailBean != null) {
            if (LoginMsgHelper.isLogin(mContext)) {
                if (view.getId() == R.id.right_btn) {//分享

                } else if (view.getId() == R.id.call_btn) {//联系卖家
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    // The chat is opened with the product's contact id as the single-chat (C2C)
                    // partner.
                    intent.putExtra("identify", marketWorksDetailBean.getContactId());////会话人用户名
                    intent.putExtra("type", TIMConversationType.C2C);// 会话类型：单聊
                    startActivity(intent);

                } else if (view.getId() == R.id.fabu_btn) {//我要发布
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", marketWorksDetailBean.getContactId());
                    CommonHelper.goActivity(mContext, PublishDesigerActivity.class, bundle);

                } else if (view.getId() == R.id.shop_btn) {//进店
                    Bundle bundle = new Bundle();
                    DesignerListBean designerListBean = new DesignerListBean();
                    // The shop screen receives only a DesignerListBean carrying the merchant id
                    // from the loaded details.
                    designerListBean.setMerchantId(marketWorksDetailBean.getMerchantId());
                    bundle.putSerializable("data", designerListBean);
                    CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);

                } else if (view.getId() == R.id.collect_btn) {//收藏
                    // A collected product is removed at once. Otherwise the dialog lets the user
                    // pick a folder and then calls itemCollect, which sends the add request.
                    if (marketWorksDetailBean.isCollect()) {//取消收藏
                        toRequest(ApiContants.EventTags.DETELECOLLECTID);
                    } else {//收藏
                        new DialogMyCollect(mContext, this).show();
                    }
                }


            } else {
                showToast("请先登录");
                CommonHelper.goActivity(mContext, LoginActivity.class);
            }
        }
    }

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout)
    SquareLayout layout;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.pirce_tv)
    TextView pirceTv;
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.hot_tit)
    TextView hotTit;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.num_tit)
    TextView numTit;
    @BindView(R.id.value_layout)
    RelativeLayout valueLayout;
    @BindView(R.id.share_icon)
    ImageView shareIcon;

    @BindView(R.id.zhuan_icon)
    ImageView zhuanIcon;
    @BindView(R.id.shop_icon)
    ImageView shopIcon;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.shop_btn)
    LinearLayout shopBtn;
    @BindView(R.id.call_icon)
    ImageView callIcon;
    @BindView(R.id.call_tv)
    TextView callTv;
    @BindView(R.id.call_btn)
    LinearLayout callBtn;
    @BindView(R.id.collect_btn)
    ImageView collectBtn;
    @BindView(R.id.fabu_btn)
    TextView fabuBtn;
    @BindView(R.id.webview)
    MyWebView webview;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;


    @Override
    public void toRequest(int eventTag) {
        if (eventTag == -1) {//初始化作品信息
            // The detail path is the type-specific url plus the product id, for example
            // "design/DesignMaterial/product/" + id for type "2".
            iCommonRequestPresenter.requestGet(eventTag, this, url + marketWorksBean.getProductId(), new HashMap<String, String>());

            //增加浏览量
            if (marketWorksBean.getProductType().equals("1")) {
                // The view-count request goes out under its own tag, -100000, so its response is
                // kept apart from the detail response tagged -1.
                iCommonRequestPresenter.request(-100000, this, "design/DesignPattern/product/addview/" + marketWorksBean.getProductId(), new HashMap<String, String>());
            } else if (marketWorksBean.getProductType().equals("2")) {
                iCommonRequestPresenter.request(-100000, this, "design/DesignPattern/product/addview/" + marketWorksBean.getProductId(), new HashMap<String, String>());
            } else {
                iCommonRequestPresenter.request(-100000, this, "design/DesignPattern/product/addview/" + marketWorksBean.getProductId(), new HashMap<String, String>());
            }
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {//收藏

            // Needs collectFolderId, set by itemCollect, and the loaded detail bean. The collect
            // type comes from the product type chosen in initViewsAndEvents.
            HashMap<String, String> map = new HashMap<>();
            map.put("collectFolderId", collectFolderId);
            map.put("linkId", marketWorksDetailBean.getProductId());
            map.put("name", marketWorksDetailBean.getProductName());
            map.put("type", collectType);

            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Collect/Add", map);

        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {//取消收藏
            HashMap<String, String> map = new HashMap<>();
            map.put("objectId", marketWorksDetailBean.getProductId());
            map.put("type", collectType);
            // Removal uses del() and identifies the favourite by product id and collect type, not
            // by folder.
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Collect/DeleteByObjectId", map);
        }
    }


    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == -1) {
            // The product counts as unavailable when parsing "content" gives null or the merchant
            // id is empty. Then the progress fails and the empty view is shown instead of the
            // details.
            marketWorksDetailBean = new JsonHelper<>(MarketWorksDetailBean.class).getData(result, "content");
            if (marketWorksDetailBean == null || StringHelper.isEmpty(marketWorksDetailBean.getMerchantId())) {//暂无，请重新刷新
                dimissProgressFail();
                showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
            } else {
                setConvenientBanner(marketWorksDetailBean.getPicList());
                nameTv.setText(marketWorksDetailBean.getProductName());
                webview.loadData(marketWorksDetailBean.getIntroduce());

                dimissProgressSuccess();
                initToolbar();

                // A price of "0", null or empty shows the display-only text. Otherwise the price
                // is prefixed with the yuan sign, so "120" becomes "￥120".
                if ("0".equals(marketWorksDetailBean.getPrice()) || StringHelper.isEmpty(marketWorksDetailBean.getPrice())) {
                    pirceTv.setText("作品仅供展示");

                } else {
                    pirceTv.setText("￥" + marketWorksDetailBean.getPrice());

                }
            }

        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                // On success, the collect flag is changed locally and the icon redrawn without
                // fetching the details again.
                marketWorksDetailBean.setCollect(true);
                showToast("收藏成功");
                initToolbar();

            } else {
                dimissProgressFail();
                showToast("收藏失败");
            }
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            // Mirrors the add case: a successful removal clears the local flag and redraws the
            // icon, and a failure only shows a toast.
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                marketWorksDetailBean.setCollect(false);
                showToast("取消收藏成功");
                initToolbar();
            } else {
                dimissProgressFail();
                showToast("取消收藏失败");
            }
        }

    }


    @Override
    public void onRequestSuccessException(int eventTag, String statusCode) {
        // Every failed request ends the progress display. Only the GETMATERIALWORKSDETAIL tag also
        // switches to the empty "unavailable" view.
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETMATERIALWORKSDETAIL) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String statusCode) {
        // Handles transport failures the same way as the success-with-error case above.
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETMATERIALWORKSDETAIL) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequest) {
        // Only shows progress when a request starts. The result handlers hide it through
        // dimissProgressSuccess or dimissProgressFail.
        if (isRequest) {//请求
            showProgress();
        }
    }



    public void setConvenientBanner(List<MarketWorksDetailBean.PicListBean> localImages) {
        // Each picture in the list becomes a page inflated from view_convenientbanner2 and filled
        // by LocalImageHolderView. The two indicator drawables mark the other pages and the
        // current page, and tapping a page does nothing.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_convenientbanner2;
            }
        }, localImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

    }

    /**
     * Keeps the item view from initView, then loads each picture's URL into its R.id.img child
     * with GlideHelper, using the activity context.
     */
    public class LocalImageHolderView extends Holder<MarketWorksDetailBean.PicListBean> {

        View view;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            this.view = itemView;

        }

        @Override
        public void updateUI(MarketWorksDetailBean.PicListBean data) {
            GlideHelper.loadInside(mContext, (ImageView) view.findViewById(R.id.img), data.getUrl());
        }
    }


    ICommonRequestPresenter iCommonRequestPresenter;

    MarketWorksBean marketWorksBean;
    MarketWorksDetailBean marketWorksDetailBean;

    /**
     * Starts true, so the first initToolbar call after loading uses the expanded style unless the
     * app bar has already reported COLLAPSED.
     */
    boolean isExpanded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * Called back by DialogMyCollect with the chosen folder. The id has to be stored before
     * toRequest runs, because the ADDCOLLECT branch reads it from the field.
     */
    @Override
    public void itemCollect(String collectFolderId) {
        this.collectFolderId = collectFolderId;
        toRequest(ApiContants.EventTags.ADDCOLLECT);
    }
}
