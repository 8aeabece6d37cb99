/*
 * Shows one fabric or accessory product: a row of color thumbnails above a large image, a name,
 * and two non-swipeable tabs (introduction and parameters) backed by cached fragments. On start it
 * fetches the product detail, then chains a second request for the seller's contact record, which
 * fills the follow button and supplies the contact id used for chat and follow. Collect, follow,
 * chat and publish actions need a loaded product and a logged-in user, and are sent as tagged
 * requests whose replies come back through getRequestData. Follow and collect changes are
 * broadcast and received over EventBus, so other screens and this one stay in step.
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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.jalvonia.EventBean.FollowEventBean;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MaterialContentBean;
import com.jalvonia.been.MaterialDetailActivity;
import com.jalvonia.been.MaterialListBean;
import com.jalvonia.been.MaterialWorksDetailBean;
import com.jalvonia.been.PublishTargetBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogChooseFabuType;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.fragment.MaterialWorksDetailFragment;
import com.jalvonia.ui.fragment.MaterialWorksDetailValueFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.PinyinUtils;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.SquareLayout;
import com.jalvonia.view.ViewPagerTabView;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :面辅料作品详情
 */
public class MaterialWorksDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.array_img_layout)
    LinearLayout arrayImgLayout;
    @BindView(R.id.orizontalScrollView)
    HorizontalScrollView orizontalScrollView;
    @BindView(R.id.hander_layout)
    FrameLayout handerLayout;
    @BindView(R.id.big_img)
    ImageView bigImg;
    @BindView(R.id.squareLayout)
    SquareLayout squareLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.viewPagerTabView)
    ViewPagerTabView viewPagerTabView;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.shop_btn)
    LinearLayout shopBtn;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.call_btn)
    LinearLayout callBtn;
    @BindView(R.id.follow_icon)
    ImageView followIcon;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.follow_btn)
    LinearLayout followBtn;
    /**
     * Thumbnail views built by initUi in color-list order; each carries its list position as its
     * tag so a click can find its color entry.
     */
    ArrayList<View> views;
    /**
     * 商品详情数据
     */
    MaterialWorksDetailBean materialWorksDetailBean;
    /**
     * 商户信息
     */
    MaterialContentBean materialContentBean;
    /**
     * Shared request presenter; every request is keyed by an EventTags value, and the same value
     * routes the reply to getRequestData or the exception callbacks.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Read from the launching intent's extras; it forms the detail URL and is the linkId and
     * objectId for collect and uncollect.
     */
    String productId;
    String productName;
    /**
     * Folder picked in the collect dialog; set by itemCollect just before the ADDCOLLECT request
     * reads it.
     */
    String collectFolderId;
    /**
     * Page fragments by position, filled by getFragment; the app-bar listener walks it to forward
     * state to pages that implement IAppStateChanged.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    /**
     * AppBarLayout是否展开
     */
    boolean isExpanded = true;


    @Override
    protected boolean isBindEventBusHere() {
        // Returning true lets the base class register this activity with EventBus so onEvent
        // receives the login, logout and follow broadcasts.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_materialworksdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Creates and caches both pages before the adapter exists, so initUi can later push data
        // into the same instances the pager shows.
        getFragment(0);
        getFragment(1);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // getExtras() is dereferenced directly, so the launcher must pass a Bundle holding
        // productId and productName.
        productId = getIntent().getExtras().getString("productId");
        productName = getIntent().getExtras().getString("productName");
        initViewPager();
        // Without a connection no request is sent and the retry view is shown instead;
        // clickRefresh repeats this same check.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETMATERIALWORKSDETAIL);
        } else {
            showRefreshRetry();
        }
        // The guide highlights the contact button; its label means the guide library tracks it
        // under the key "shopgoods".
        showGuide();
        MaCatHelper.cat("view-material-prodcut-detail");

    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETMATERIALWORKSDETAIL);
        } else {
            showRefreshRetry();
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // A login or logout can change the collect and follow flags the server returns, so the
        // whole detail is fetched again, which also re-chains the contact request.
        if (postResult.getTag().equals("loginsuccess") || postResult.getTag().equals("logout")) {
            toRequest(ApiContants.EventTags.GETMATERIALWORKSDETAIL);
        } else if (postResult.getTag().equals("MATERIALFOLLOWUPDATE")) {//商品关注变更广播
            ////判断更新的对象是否和当前是同一个
            if (materialWorksDetailBean == null) {
                return;
            }
            if (StringHelper.isEmpty(materialWorksDetailBean.getMaterialId())) {
                return;
            }
            // The payload is cast without a type check, so posters of these two tags must attach a
            // FollowEventBean.
            FollowEventBean followEventBean = (FollowEventBean) postResult.getResult();
            // Only a broadcast about this product's materialId changes the icon; updates for other
            // products are ignored.
            if (materialWorksDetailBean.getMaterialId().equals(followEventBean.getId())) {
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
        } else if (postResult.getTag().equals("FOLLOWUPDATE_USERID")) {
            ////判断更新的对象是否和当前是同一个
            if (materialContentBean == null) {
                // Broadcasts keyed by user id match against the seller's contact id, and unlike
                // the product-keyed branch they also update the cached attention flag.
                return;
            }
            if (StringHelper.isEmpty(materialContentBean.getContactId())) {
                return;
            }
            FollowEventBean followEventBean = (FollowEventBean) postResult.getResult();
            if (materialContentBean.getContactId().equals(followEventBean.getId())) {
                if (followEventBean.isAttention()) {
                    followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                    followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                    followTv.setText("已关注");

                    materialContentBean.setAttention(true);
                } else {
                    followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                    followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    followTv.setText("关注");
                    materialContentBean.setAttention(false);

                }
            }
        }

    }

    @OnClick({R.id.shop_btn})
    public void click(View v) {
        // Nothing opens until the detail has loaded, because the shop page needs the product's
        // materialId.
        if (materialWorksDetailBean == null) {
            return;
        }
        if (v.getId() == R.id.shop_btn) {
            Bundle bundle = new Bundle();
            MaterialListBean materialListBean = new MaterialListBean();
            materialListBean.setMaterialId(materialWorksDetailBean.getMaterialId());
            bundle.putSerializable("data", materialListBean);
            CommonHelper.goActivity(mContext, MaterialDetailActivity.class, bundle);
        }
    }

    @OnClick({R.id.right_btn, R.id.call_btn, R.id.follow_btn, R.id.fabu_btn})
    public void clickLogin(View v) {
        // Every action here needs the loaded detail; the login check comes next, so a logged-out
        // user is sent to login before any request is made.
        if (materialWorksDetailBean == null) {
            return;
        }
        if (!LoginMsgHelper.isLogin(mContext)) {
            //去登录
            showToast("请先登录");
            CommonHelper.goActivity(mContext, LoginActivity.class);
            return;
        }
        if (v.getId() == R.id.right_btn) {
            if (materialWorksDetailBean == null) {
                return;
            }
            // The stored collect flag chooses the action: collected items are removed at once,
            // uncollected ones first show the folder dialog, which calls itemCollect back with the
            // chosen folder.
            if (materialWorksDetailBean.isCollect()) {//已收藏
                toRequest(ApiContants.EventTags.DETELECOLLECTID);
            } else {//未收藏
                new DialogMyCollect(mContext, this).show();
            }
        } else if (v.getId() == R.id.call_btn) {//联系商户
            // The contact id is set only when the contact request returns, so until then the chat
            // button does nothing.
            if (StringHelper.isEmpty(materialWorksDetailBean.getContactID())) {
                return;
            }
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("identify", materialWorksDetailBean.getContactID());
            //单聊模式
            intent.putExtra("type", TIMConversationType.C2C);
            startActivity(intent);
        } else if (v.getId() == R.id.follow_btn) {//关注
            if (materialWorksDetailBean == null || StringHelper.isEmpty(materialWorksDetailBean.getContactID())) {
                return;
            }
            // Follow state is read from the label itself: any text containing the character shown
            // in "已关注" counts as followed and sends a cancel; the plain "关注" label sends a follow.
            if (followTv.getText().toString().contains("已")) {
                //取消关注
                toRequest(ApiContants.EventTags.ATTENTIONCANCEL);
            } else {
                //关注
                toRequest(ApiContants.EventTags.ATTENTION);
                MaCatHelper.cat("follow");
            }
        } else if (v.getId() == R.id.fabu_btn) {
            if (materialContentBean == null) {
                return;
            }
            // Builds the publish target from the seller record, so the button does nothing until
            // the contact request has filled materialContentBean.
            PublishTargetBean followListBean = new PublishTargetBean();
            followListBean.setShopName(materialContentBean.getMaterialName());
            followListBean.setShopId(materialContentBean.getMaterialId());
            String pinyin = PinyinUtils.getPingYin(materialContentBean.getMaterialName());
            // The index letter is the first pinyin character, upper-cased; an empty pinyin gives
            // "", which fails the match below.
            String sortString = StringHelper.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
            // For example a name whose pinyin is "mianliao" yields "M"; a pinyin starting with a
            // digit or an empty one falls to "#".
            if (sortString.matches("[A-Z]")) {
                followListBean.setLetters(sortString.toUpperCase());
            } else {
                followListBean.setLetters("#");
            }
            new DialogChooseFabuType(this, followListBean).show();
        }
    }

    /**
     * 设置viewpage
     */
    public void initViewPager() {
        //设置是否能滑动
        viewPager.setNoScroll(true);
        // A limit of 3 is above the two pages, so both fragments stay alive and keep their data
        // when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        // Tab titles are in page order and must match getCount and the positions in getFragment: 0
        // is the introduction, 1 the parameters.
        viewPagerTabView.setItems(new String[]{"介绍", "参数"});
        viewPagerTabView.setViewPager(viewPager);
        viewPagerTabView.setViewPagerItemListener(new ViewPagerTabView.ViewPagerItemListener() {
            @Override
            public void viewPagerItemClick(int postion) {
                viewPager.setCurrentItem(postion);
            }
        });
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {//获取当前Appbarlayout的状态。
                // Only the fully expanded and fully collapsed states restyle the toolbar; other
                // states keep the last styling but are still forwarded to the pages below.
                if (state == State.EXPANDED) {
                    //展开状态
                    isExpanded = true;
                    initToolbar();
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    isExpanded = false;
                    initToolbar();
                }
                //各自单独处理appBar偏移量
                for (Map.Entry<Integer, Fragment> entry : mFragmentMap.entrySet()) {
                    // Pages that do not implement IAppStateChanged, and empty cache slots, are
                    // skipped.
                    if (entry != null && entry.getValue() != null && entry.getValue() instanceof IAppStateChanged) {
                        ((IAppStateChanged) entry.getValue()).onStateChanged(appBarLayout, state);
                    }
                }
            }
        });
    }

    private void initToolbar() {
        // The expanded header sits over the large image, so it uses the alternate icon set and no
        // title; the collapsed bar shows the title and the standard icons, and both show the
        // filled collect icon when the product is collected.
        if (isExpanded) {
            setToolbarTitle("");
            backBtn.setImageResource(R.drawable.nav_return2);
            if (materialWorksDetailBean != null && materialWorksDetailBean.isCollect()) {
                rightBtn.setImageResource(R.drawable.nav_collect2_h);
            } else {
                rightBtn.setImageResource(R.drawable.nav_collect2);
            }
        } else {
            backBtn.setImageResource(R.drawable.nav_return);
            setToolbarTitle("商品详情");
            if (materialWorksDetailBean != null && materialWorksDetailBean.isCollect()) {
                rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
            } else {
                rightBtn.setImageResource(R.drawable.nav_collect);
            }
        }
    }

    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            return getFragment(pos);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, which keeps getFragment within its 0 and 1 cases.
            return 2;
        }
    }

    /**
     * 初始化界面
     */
    private void initUi() {
        if (materialWorksDetailBean == null) {
            return;
        }
        views = new ArrayList<>();
        // Clears thumbnails from an earlier load, since a login or logout broadcast reloads the
        // detail and calls initUi again.
        arrayImgLayout.removeAllViews();
        for (MaterialWorksDetailBean.ColorListBean colorListBean : materialWorksDetailBean.getColorList()) {
            View parentView = View.inflate(this, R.layout.layout_img_73, null);
            ImageView thumImg = (ImageView) parentView.findViewById(R.id.img);
            GlideHelper.load(mContext, thumImg, colorListBean.getColorImage());
            // The tag is the list position, which the click handler casts back to int to pick the
            // color entry.
            parentView.setTag(materialWorksDetailBean.getColorList().indexOf(colorListBean));
            arrayImgLayout.addView(parentView);
            views.add(parentView);
        }
        // Restyles the toolbar now that the collect flag is known, as the app-bar listener fires
        // only on state changes.
        initToolbar();
        nameTv.setText(materialWorksDetailBean.getProductName());
        ((IUIFromDataListener) getFragment(0)).initUiDate(materialWorksDetailBean);
        ((IUIFromDataListener) getFragment(1)).initUiDate(materialWorksDetailBean);
        initOnClick();
    }

    /**
     * Must run after initUi builds views; the first thumbnail is clicked at once so the big image
     * and parameters page start on color 0.
     */
    private void initOnClick() {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click shows that color's image, stores its index on the bean, and
                    // refreshes only the parameters page, which reads the selected position.
                    GlideHelper.load(MaterialWorksDetailActivity.this, bigImg, materialWorksDetailBean.getColorList().get((int) v.getTag()).getColorImage());
                    materialWorksDetailBean.setPostion((int) v.getTag());
                    ((IUIFromDataListener) getFragment(1)).initUiDate(materialWorksDetailBean);
                }
            });
        }
        // An empty color list leaves the big image unset and the bean's position untouched.
        if (views.size() > 0) {
            views.get(0).performClick();
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETMATERIALWORKSDETAIL) {//获取数据
            // The product id is appended to the path, so an id missing from the intent makes the
            // request path end in "null".
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/PMaterial/pMaterialResourceDetial/" + productId, new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {//收藏
            HashMap<String, String> pramams = new HashMap<>();
            pramams.put("collectFolderId", collectFolderId);
            pramams.put("linkId", productId);
            pramams.put("name", productName);
            pramams.put("type", "material_good");
            // Collect is a POST with the chosen folder and the fixed type "material_good";
            // uncollect below deletes by product id and the same type.
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Collect/Add", pramams);
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {//取消收藏
            HashMap<String, String> pramams = new HashMap<>();
            pramams.put("objectId", productId);
            pramams.put("type", "material_good");
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Collect/DeleteByObjectId", pramams);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            //获取当前需要关注的id
            HashMap<String, String> pramams = new HashMap<>();
            // Follow and unfollow target the seller's contact id, which the contact reply copied
            // onto the detail bean.
            pramams.put("userId", materialWorksDetailBean.getContactID());
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention", pramams);
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            HashMap<String, String> pramams = new HashMap<>();
            pramams.put("userId", materialWorksDetailBean.getContactID());
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Attention", pramams);
        } else if (eventTag == ApiContants.EventTags.GETMATERIALCONTACT) {
            // Issued only after a non-null detail has loaded, since the path uses its materialId.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "material/pmaterial/materialContact/" + materialWorksDetailBean.getMaterialId(), new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETMATERIALWORKSDETAIL) {//获取数据
            dimissProgressSuccess();
            JsonHelper<MaterialWorksDetailBean> jsonHelper = new JsonHelper<>(MaterialWorksDetailBean.class);
            // Takes the object under the "content" key; initUi returns early when it is null, and
            // the check below then stops the contact request.
            materialWorksDetailBean = jsonHelper.getData(result, "content");
            initUi();
            if (materialWorksDetailBean == null) {
                return;
            }
            toRequest(ApiContants.EventTags.GETMATERIALCONTACT);
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                materialWorksDetailBean.setCollect(true);
                showToast("收藏成功");
                initToolbar();
            } else {
                dimissProgressFail();
                showToast("收藏失败");
            }
            // The refresh broadcast goes out whether or not the server accepted the change.
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                materialWorksDetailBean.setCollect(false);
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
                // The broadcast goes to onEvent here and elsewhere, which updates the follow icon,
                // so the label the follow button reads changes with it.
                EventBus.getDefault().post(new PostResult("MATERIALFOLLOWUPDATE", new FollowEventBean(materialWorksDetailBean.getMaterialId(), true)));

            } else {
                showToast("关注失败");
                dimissProgressFail();
            }
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {//取消关注
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                showToast("取消关注成功");
                EventBus.getDefault().post(new PostResult("MATERIALFOLLOWUPDATE", new FollowEventBean(materialWorksDetailBean.getMaterialId(), false)));
            } else {
                showToast("取消关注失败");
                dimissProgressFail();
            }
        }
        // A separate if rather than another else branch; the tags differ, so only one branch runs
        // for a given reply.
        if (eventTag == ApiContants.EventTags.GETMATERIALCONTACT) {
            dimissProgressSuccess();
            JsonHelper<MaterialContentBean> jsonHelper = new JsonHelper<>(MaterialContentBean.class);
            materialContentBean = jsonHelper.getData(result, "content");
            // Copies the seller's contact id onto the product bean so the chat and follow buttons
            // can use it.
            materialWorksDetailBean.setContactID(materialContentBean.getContactId());
            // Initial follow state comes from the seller record, using the same icon and label
            // pair as the product-follow broadcast.
            if (materialContentBean.isAttention()) {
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
    public void onRequestSuccessException(int eventTag, String result) {
        // Any request failure ends the progress; only a failed detail load replaces the screen
        // with the unavailable notice, while other failures leave the page as it is.
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETMATERIALWORKSDETAIL) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String result) {
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETMATERIALWORKSDETAIL) {
            //数据异常，显示异常界面
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequest) {
        // Only starts the progress indicator; each result and exception path stops it.
        if (isRequest) {
            showProgress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity; the click handlers and view fields depend on
        // this binding.
        ButterKnife.bind(this);
    }


    /**
     * Creates each page once and caches it, reusing a page the fragment manager has restored. A
     * position other than 0 or 1 caches and returns null.
     */
    private Fragment getFragment(int pos) {
        // The cache is checked first, then the fragment manager, so pages restored after
        // recreation are reused instead of duplicated.
        Fragment fragment = mFragmentMap.get(pos);
        if (fragment == null) {
            // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager's view id and
            // position, so position 1 is found under "android:switcher:<view_pager id>:1".
            fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pos);
        }
        if (fragment == null) {
            switch (pos) {
                case 0:
                    fragment = MaterialWorksDetailFragment.newInstance("");
                    break;
                case 1:
                    fragment = MaterialWorksDetailValueFragment.newInstance("");
                    break;
                default:
                    break;
            }
        }
        // Stores the result even when it is null, as for an unknown position.
        mFragmentMap.put(pos, fragment);
        return fragment;
    }

    @Override
    public void itemCollect(String id) {
        collectFolderId = id;
        toRequest(ApiContants.EventTags.ADDCOLLECT);
    }


    public void showGuide() {
        // Shows a one-page guide pointing at the contact button, placed above it with a 12 offset;
        // both listener callbacks are empty, so nothing happens when the guide is shown or closed.
        NewbieGuide.with(this)
                .setLabel("shopgoods")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(callBtn, new RelativeGuide(R.layout.guide_shopgoods, Gravity.TOP, 12))
                )
                .setOnGuideChangedListener(new OnGuideChangedListener() {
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
