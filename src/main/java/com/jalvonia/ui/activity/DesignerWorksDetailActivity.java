/*
 * Shows one designer product's detail page from a serialized product bean and a "type" string
 * passed in the intent. The type picks the request path, the collect type, and whether pictures
 * appear in a banner or in a thumbnail strip with a large preview. Requests go through a common
 * presenter keyed by integer event tags, and replies return to getRequestData. The first load (-1)
 * fills the page and both tab fragments, then starts a merchant-info request that sets the follow
 * button. Collect, follow and chat need login, and their results update the beans and icons or
 * post EventBus events that onEvent handles.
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
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalvonia.EventBean.FollowEventBean;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.DesignerDetailInfoBean;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.been.DesignerWorksBean;
import com.jalvonia.been.DesignerWorksDetailBean;
import com.jalvonia.been.FollowListBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.fragment.DesignerWorksDetailFragment;
import com.jalvonia.ui.fragment.DesignerWorksDetailValueFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.ViewPagerTabView;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//商品详情
public class DesignerWorksDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect {
    /**
     * Intent extra key for the product kind; when the key is absent the kind falls back to "0".
     */
    public static final String TYPE = "type";
    /**
     * "0" selects the clothing path, "1" the material path, and any other value the pattern path;
     * "0" is also the only value that uses the banner layout.
     */
    String type = "";
    /**
     * Base path of the detail request; toRequest(-1) appends the product id from
     * designerWorksBean.
     */
    String url = "";

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    //===============其他布局================
    @BindView(R.id.other_layout)
    RelativeLayout otherLayout;
    //===============标题================
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.shop_btn)
    LinearLayout shopBtn;
    @BindView(R.id.follow_btn)
    LinearLayout followBtn;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //====横幅滚动====
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;


    @BindView(R.id.name_tv)
    TextView nameTv;


//==============数组图片================

    @BindView(R.id.array_img_layout)
    LinearLayout arrayImgLayout;
    @BindView(R.id.array_img_scrollview)
    HorizontalScrollView arrayImgScrollview;
    @BindView(R.id.big_img)
    ImageView bigImg;
    /**
     * Thumbnail views built by initUi for non-banner types; each view's tag is its index into the
     * detail bean's picture list.
     */
    ArrayList<View> views;


    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.viewPagerTabView)
    ViewPagerTabView viewPagerTabView;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.call_btn)
    LinearLayout callBtn;
    @BindView(R.id.follow_icon)
    ImageView followIcon;
    @BindView(R.id.follow_tv)
    TextView followTv;
    /**
     * 请求管道
     */
    ICommonRequestPresenter iCommonRequestPresenter;


    /**
     * Caches fragments by pager position so that getFragment, the pager adapter and the app bar
     * listener all share the same two instances.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap();


    /**
     * Bean passed in under the "data" extra; it supplies the product id and name for the detail
     * and collect requests, so it must be present before toRequest(-1).
     */
    DesignerWorksBean designerWorksBean;


    /**
     * 刷新布局
     */
    @BindView(R.id.default_icon)
    ImageView defaultIcon;

    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    int smallWidth;
    /**
     * Banner height set by initMeasure for type "0".
     */
    int smallHeight;

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers this activity with EventBus, so onEvent receives the login,
        // logout and follow events, including the ones this activity posts itself.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_designerworksdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("商品详情");
        setToolbarRightImg(R.drawable.nav_collect2);
        // Both fragments are created before any data arrives, so initUi and the merchant-info
        // reply can push data into them even if the pager has not yet asked for its pages.
        getFragment(0);
        getFragment(1);
        // Type is read before initMeasure and the URL choice below, because both branch on it.
        type = getIntent().getExtras().getString(TYPE, "0");
        // The presenter must exist before toRequest runs a few lines later.
        this.iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        designerWorksBean = (DesignerWorksBean) getIntent().getExtras().getSerializable("data");
        // Each branch pairs a request path with the collect type sent when adding or removing this
        // product from a collection.
        if (type.equals("0")) {//衣
            url = "design/DesignClothing/product/";
            collectType = "design_clothing_good";

        } else if (type.equals("1")) {//材料
            url = "design/DesignMaterial/product/";
            collectType = "design_material_good";
        } else {
            url = "design/DesignPattern/Product/";
            collectType = "design_pattern_good";
        }
        // Sizing comes before the first request so the banner already has its final height when
        // the pictures arrive.
        initMeasure();
        initViewPager();
        // When there is no connection the retry screen is shown, and clickRefresh repeats the same
        // check.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(-1);
        } else {
            showRefreshRetry();
        }
        showGuide();
        MaCatHelper.cat("view-design-prodcut-detail");
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(-1);
        } else {
            showRefreshRetry();
        }
    }

    public String getType() {
        return type;
    }

    // type 为 0 时展示 banner，其他类型展示横向滚动的多张图片
    private void initMeasure() {
        int width = CommonHelper.screenWidth(mContext);


        if (type.equals("0")) {
            convenientBanner.setVisibility(View.VISIBLE);
            otherLayout.setVisibility(View.GONE);
            // Banner height uses a 37:56 width-to-height ratio with integer division; a 1080 px
            // screen gives 1080 * 56 / 37 = 60480 / 37 = 1634 px.
            smallHeight = width * 56 / 37;
            // The cast requires the banner's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams bigLayouotParms = (RelativeLayout.LayoutParams) convenientBanner.getLayoutParams();
            bigLayouotParms.width = width;
            bigLayouotParms.height = smallHeight;
            convenientBanner.setLayoutParams(bigLayouotParms);
        } else {
            convenientBanner.setVisibility(View.GONE);
            otherLayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (postResult.getTag().equals("loginsuccess") || postResult.getTag().equals("logout")) {
            toRequest(-1);
        } else if (postResult.getTag().equals("DESIGNERFOLLOWUPDATE")) {
            // Skips the update until a detail with a merchant id has loaded, because there is
            // nothing to compare the event id against.
            if (this.designerWorksDetailBean != null && !StringHelper.isEmpty(designerWorksDetailBean.getMerchantId())) {
                FollowEventBean followEventBean = (FollowEventBean) postResult.getResult();
                if (designerWorksDetailBean.getMerchantId().equals(followEventBean.getId())) {
                    if (followEventBean.isAttention()) {
                        followIcon.setImageResource(R.drawable.shanj_btn_follow_highlighted);
                        followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                        followTv.setText("已关注");
                    } else {
                        followIcon.setImageResource(R.drawable.shangj_btn_follow);
                        followTv.setText("关注");
                        followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    }
                }


            }

        } else if (postResult.getTag().equals("FOLLOWUPDATE_USERID")) {
            // The contact-id event also stores the new state in designerDetailInfoBean, which the
            // merchant-id branch does not.
            if (this.designerDetailInfoBean != null && !StringHelper.isEmpty(designerDetailInfoBean.getContactId())) {
                FollowEventBean followEventBean = (FollowEventBean) postResult.getResult();
                if (designerDetailInfoBean.getContactId().equals(followEventBean.getId())) {
                    if (followEventBean.isAttention()) {
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                        followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                        followTv.setText("已关注");
                        designerDetailInfoBean.setAttention(true);
                    } else {
                        followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                        followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        followTv.setText("关注");
                        designerDetailInfoBean.setAttention(false);
                    }
                }
            }
        }
    }

    @OnClick({R.id.shop_btn})
    public void click(View v) {
        if (designerWorksDetailBean == null) {
            return;
        }
        if (v.getId() == R.id.shop_btn) {
            Bundle bundle = new Bundle();
            DesignerListBean designerListBean = new DesignerListBean();
            designerListBean.setMerchantId(designerWorksDetailBean.getMerchantId());
            bundle.putSerializable("data", designerListBean);
            CommonHelper.goActivity(mContext, DesignerDetailActivity.class, bundle);
        }
    }


    @OnClick({R.id.right_btn, R.id.call_btn, R.id.follow_btn, R.id.fabu_btn})
    public void clickLogin(View v) {
        if (designerWorksDetailBean == null) {
            return;
        }
        if (!LoginMsgHelper.isLogin(mContext)) {
            showToast("请先登录");
            CommonHelper.goActivity(mContext, LoginActivity.class);
        } else {
            // Removing a collect goes straight to a delete request, while adding one first opens
            // the folder dialog, which calls back into itemCollect.
            if (v.getId() == R.id.right_btn) {//如果已经收藏
                if (designerWorksDetailBean.isIsCollect()) {
                    toRequest(ApiContants.EventTags.DETELECOLLECTID);
                } else {
                    new DialogMyCollect(mContext, this).show();
                }
            } else if (v.getId() == R.id.call_btn) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("identify", this.designerWorksDetailBean.getContactId());
                intent.putExtra("type", TIMConversationType.C2C);
                startActivity(intent);
            } else if (v.getId() == R.id.follow_btn) {
                if (designerWorksDetailBean != null) {
                    // Follow state is read from the label: only "已关注" contains "已", and the follow
                    // update code sets that text.
                    if (followTv.getText().toString().contains("已")) {
                        //取消关注
                        toRequest(ApiContants.EventTags.ATTENTIONCANCEL);
                    } else {
                        //关注
                        toRequest(ApiContants.EventTags.ATTENTION);
                        MaCatHelper.cat("follow");
                    }
                }
            } else if (v.getId() == R.id.fabu_btn && designerDetailInfoBean != null) {
                Bundle bundle = new Bundle();
                FollowListBean followListBean = new FollowListBean();
                bundle.putString("userId", designerDetailInfoBean.getContactId());
                CommonHelper.goActivity(mContext, PublishDesigerActivity.class, bundle);
            }
        }

    }


    /**
     * Swiping is turned off, so pages change only through the tab view. An offscreen limit of 3
     * with two pages keeps both fragments alive.
     */
    public void initViewPager() {
        this.viewPager.setNoScroll(true);
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPagerTabView.setItems(new String[]{"介绍", "参数"});
        this.viewPagerTabView.setViewPager(viewPager);
        viewPagerTabView.setViewPagerItemListener(new ViewPagerTabView.ViewPagerItemListener() {
            @Override
            public void viewPagerItemClick(int postion) {
                viewPager.setCurrentItem(postion);
            }
        });
        // Passes each collapse-state change to every cached fragment that implements
        // IAppStateChanged. Only the fully expanded and fully collapsed states swap the toolbar
        // icons; states in between leave them as they are.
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
    }

    /**
     * The expanded bar uses the "2" icon set and no title, and the collapsed bar shows the title.
     * In both cases the collect icon is highlighted when the detail says the product is collected.
     */
    private void initToolbar() {
        if (isExpanded) {
            setToolbarTitle("");
            backBtn.setImageResource(R.drawable.nav_return2);
            if (designerWorksDetailBean != null && designerWorksDetailBean.isIsCollect()) {
                rightBtn.setImageResource(R.drawable.nav_collect2_h);
            } else {
                rightBtn.setImageResource(R.drawable.nav_collect2);
            }
        } else {
            backBtn.setImageResource(R.drawable.nav_return);
            setToolbarTitle("商品详情");
            if (designerWorksDetailBean != null && designerWorksDetailBean.isIsCollect()) {
                rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
            } else {
                rightBtn.setImageResource(R.drawable.nav_collect);
            }

        }
    }

    /**
     * Resets the thumbnail list before the null check, so a load with no detail leaves an empty
     * list.
     */
    protected void initUi() {
        views = new ArrayList<>();
        if (designerWorksDetailBean == null) {
            return;
        }

        initToolbar();



        // Type "0" hands the whole picture list to the banner; other types build one inflated
        // thumbnail per picture.
        if (type.equals("0")) {
            setConvenientBanner(designerWorksDetailBean.getPicList());
        } else {

            // The running index becomes each view's tag, which initOnClick uses to look up the
            // picture URL.
            int pos = 0;
            arrayImgLayout.removeAllViews();
            for (DesignerWorksDetailBean.PicListBean picListBean : designerWorksDetailBean.getPicList()) {
                View view = View.inflate(this, R.layout.layout_img_73, null);
                GlideHelper.load(mContext, (ImageView) view.findViewById(R.id.img), picListBean.getUrl());
                view.setTag(pos++);
                arrayImgLayout.addView(view);
                views.add(view);
                // If several pictures are marked as cover, the last one wins.
                if (picListBean.isIsCover()) {
                    coverPath = picListBean.getUrl();
                }
            }
            initOnClick();
        }
        // Both fragments must implement IUIFromDataListener, or these casts throw.
        nameTv.setText(designerWorksDetailBean.getProductName());
        ((IUIFromDataListener) getFragment(0)).initUiDate(designerWorksDetailBean);
        ((IUIFromDataListener) getFragment(1)).initUiDate(designerWorksDetailBean);
    }

    /**
     * URL of the cover picture, found by initUi; while it stays empty, initOnClick shows the first
     * thumbnail instead.
     */
    String coverPath = "";

    /**
     * Each thumbnail click loads the picture at its tag index into bigImg. With no cover, the
     * first thumbnail's click is simulated to fill the preview; otherwise the cover is loaded
     * directly.
     */
    private void initOnClick() {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlideHelper.load(DesignerWorksDetailActivity.this,
                            bigImg, designerWorksDetailBean.getPicList().get((int) v.getTag()).getUrl());
                }
            });
        }
        if (StringHelper.isEmpty(coverPath) && views.size() > 0) {
            views.get(0).performClick();
        } else {
            GlideHelper.load(this, bigImg, coverPath);
        }
    }

    /**
     * Sets up the banner with holders that load each picture URL, centered indicator dots, and a
     * click listener that does nothing.
     */
    public void setConvenientBanner(List<DesignerWorksDetailBean.PicListBean> localImages) {
        convenientBanner.setPages(
                new CBViewHolderCreator() {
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
                    public void onItemClick(int position) {
                    }
                }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    /**
     * Sends the request that matches the tag. The tag is passed back into getRequestData, or into
     * the failure callbacks, with the reply.
     */
    @Override
    public void toRequest(int eventTag) {
        // Tag -1 is the product detail GET; it needs designerWorksBean from the intent.
        if (eventTag == -1) {
            this.iCommonRequestPresenter.requestGet(eventTag,
                    this, url + designerWorksBean.getProductId(), new HashMap<>());
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            // collectFolderId is set by itemCollect from the dialog just before this branch runs.
            HashMap hashMap = new HashMap();
            hashMap.put("collectFolderId", collectFolderId);
            hashMap.put("linkId", designerWorksBean.getProductId());
            hashMap.put("name", designerWorksBean.getProductName());
            hashMap.put("type", collectType);
            this.iCommonRequestPresenter.request(ApiContants.EventTags.ADDCOLLECT, this.mContext,
                    "User/Personal/Collect/Add", hashMap);
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            HashMap hashMap = new HashMap();
            hashMap.put("objectId", designerWorksBean.getProductId());
            hashMap.put("type", collectType);
            this.iCommonRequestPresenter.del(ApiContants.EventTags.DETELECOLLECTID, this.mContext,
                    "User/Personal/Collect/DeleteByObjectId", hashMap);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            // Follow and unfollow use the same path with the contact id; follow goes through
            // request and unfollow through del.
            HashMap hashMap = new HashMap();
            hashMap.put("userId", designerWorksDetailBean.getContactId());
            this.iCommonRequestPresenter.request(ApiContants.EventTags.ATTENTION, this.mContext,
                    "User/Personal/Attention", hashMap);
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            HashMap hashMap = new HashMap();
            hashMap.put("userId", designerWorksDetailBean.getContactId());
            this.iCommonRequestPresenter.del(ApiContants.EventTags.ATTENTIONCANCEL, this.mContext,
                    "User/Personal/Attention", hashMap);
        }
        // Merchant info is looked up by the loaded detail's merchant id, so getRequestData issues
        // it only after a successful detail load.
        if (eventTag == ApiContants.EventTags.GETDESIGNINFO) {
            this.iCommonRequestPresenter.requestGet(eventTag, this.mContext,
                    "design/DesignUser/min/" + designerWorksDetailBean.getMerchantId(), new HashMap<>());

        }
    }


    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == -1) {
            dimissProgressSuccess();
            designerWorksDetailBean = (DesignerWorksDetailBean) new JsonHelper(DesignerWorksDetailBean.class).getData(result, "content");
            // A missing detail or an empty merchant id shows the off-shelf screen instead of the
            // page.
            if (designerWorksDetailBean == null || StringHelper.isEmpty(designerWorksDetailBean.getMerchantId())) {//该商品已下架,无法查看
                showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
            } else {
                // The merchant-info request is chained after initUi because it needs the merchant
                // id from this reply.
                initUi();
                toRequest(ApiContants.EventTags.GETDESIGNINFO);
            }
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();

                // Both the intent bean and the detail bean get the new collect state, and
                // initToolbar then redraws the collect icon.
                designerWorksBean.setCollection("true");
                designerWorksDetailBean.setIsCollect(true);
                showToast("收藏成功");
                initToolbar();
            } else {
                dimissProgressFail();
                showToast("收藏失败");
            }
            // UPDATECOLLECT is posted whether the request succeeded or failed.
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();

                designerWorksBean.setCollection("false");
                designerWorksDetailBean.setIsCollect(false);
                showToast("取消收藏成功");
                initToolbar();

            } else {
                dimissProgressFail();
                showToast("取消收藏失败");
            }
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {//关注
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("关注成功");
                dimissProgressSuccess();
                // The follow button is not changed here; the posted event comes back to this
                // activity's onEvent, which matches the merchant id and updates the button.
                EventBus.getDefault().post(new PostResult("DESIGNERFOLLOWUPDATE", new FollowEventBean(designerWorksDetailBean.getMerchantId(), true)));

            } else {
                showToast("关注失败");
                dimissProgressFail();
            }
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {//取消关注
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                showToast("取消关注成功");
                EventBus.getDefault().post(new PostResult("DESIGNERFOLLOWUPDATE", new FollowEventBean(designerWorksDetailBean.getMerchantId(), false)));
            } else {
                showToast("取消关注失败");
                dimissProgressFail();
            }
        } else if (eventTag == ApiContants.EventTags.GETDESIGNINFO) {
            dimissProgressSuccess();

            // Merchant info goes to the parameters fragment and sets the initial follow button; a
            // null parse leaves both unchanged.
            designerDetailInfoBean = new JsonHelper<DesignerDetailInfoBean>(DesignerDetailInfoBean.class).getData(result, "content");
            if (designerDetailInfoBean == null) {
                return;
            }

            ((IUIFromDataListener) getFragment(1)).initUiDate(designerDetailInfoBean);
            if (designerDetailInfoBean.isAttention()) {
                followIcon.setImageResource(R.drawable.shanj_btn_follow_highlighted);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                followTv.setText("已关注");
            } else {
                followIcon.setImageResource(R.drawable.shangj_btn_follow);
                followTv.setText("关注");
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }


        }

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Only a failed detail load replaces the page with the off-shelf screen; other failures
        // just end the progress indicator.
        dimissProgressFail();
        if (eventTag == -1) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == -1) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only the start of a request is handled here; each result or failure handler dismisses
        // the progress itself.
        if (status) {
            showProgress();
        }
    }

    /**
     * Folder chosen in the collect dialog, read by the ADDCOLLECT request.
     */
    String collectFolderId;
    /**
     * Set in initViewsAndEvents from the product type and sent with both add and delete collect
     * requests.
     */
    String collectType;

    @Override
    public void itemCollect(String collectFolderId) {
        this.collectFolderId = collectFolderId;
        toRequest(ApiContants.EventTags.ADDCOLLECT);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }


    DesignerWorksDetailBean designerWorksDetailBean;
    DesignerDetailInfoBean designerDetailInfoBean;
    /**
     * Starts true to match an expanded app bar, and the app bar listener updates it; initToolbar
     * picks its icon set from it.
     */
    boolean isExpanded = true;

    //-------------懒加载
    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached instance, so the pager shows the same fragments that initUi
            // fills.
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Two pages, matching the two tab labels set in initViewPager.
            return 2;
        }

    }

    /**
     * Creates the fragment for a position on first use and caches it. A position other than 0 or 1
     * stores and returns null.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);

        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = DesignerWorksDetailFragment.newInstance("");
                    break;
                case 1:
                    fragment = DesignerWorksDetailValueFragment.newInstance("");
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }


    /**
     * Banner page holder: initView keeps the item view, and updateUI loads the picture URL into
     * its img child.
     */
    public class LocalImageHolderView extends Holder<DesignerWorksDetailBean.PicListBean> {
        View view;


        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            view = itemView;
        }

        @Override
        public void updateUI(DesignerWorksDetailBean.PicListBean data) {
            GlideHelper.load(mContext, (ImageView) view.findViewById(R.id.img), data.getUrl());

        }

    }


    /**
     * Shows a guide page under the label "shopgoods" that highlights the call button, with the
     * guide layout placed above it at offset 12; both listener callbacks are empty.
     */
    public void showGuide() {
        NewbieGuide.with(this)
                .setLabel("shopgoods")//设置引导层标示id
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(callBtn, new RelativeGuide(R.layout.guide_shopgoods, Gravity.TOP, 12)))

                .setOnGuideChangedListener(new OnGuideChangedListener() {//设置监听
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .show();
    }


}
