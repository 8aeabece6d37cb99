/*
 * Shows one garment product: it reads the product passed in the launching intent, fetches the
 * product's detail from the server, and fills a picture carousel, a name label and two tab
 * fragments from the result. A successful detail load starts a second, silent request for the
 * merchant's summary, which sets the follow button. The favourite, follow, chat, publish and shop
 * buttons all start their requests through toRequest, and getRequestData routes every response by
 * its event tag. Follow and favourite changes are posted on EventBus, and onEvent repaints the
 * follow button when a matching event arrives. The app bar's expanded or collapsed state picks the
 * toolbar icons and is passed on to the fragments.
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
import android.view.Gravity;
import android.view.View;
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
import com.jalvonia.been.FactoryDetailBean;
import com.jalvonia.been.FactoryListBean;
import com.jalvonia.been.FactoryWorksBean;
import com.jalvonia.been.FactoryWorksDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.fragment.FactoryWorksDetailFragment;
import com.jalvonia.ui.fragment.FactoryWorksDetailValueFragment;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FactoryWorksDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect {



    /**
     * Product taken from the intent extra "data"; its product id builds the detail URL and the
     * favourite add and delete parameters.
     */
    FactoryWorksBean factoryWorksBean;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;          //轮播


    @BindView(R.id.name_tv)
    TextView nameTv;

    /**
     * Detail parsed from the "content" node of the detail response. It stays null until that
     * response arrives, and the click handlers return early while it is null.
     */
    FactoryWorksDetailBean factoryWorksDetailBean;


    ICommonRequestPresenter iCommonRequestPresenter;

    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;

    @BindView(R.id.viewPagerTabView)
    ViewPagerTabView viewPagerTabView;


    @BindView(R.id.shop_btn)
    LinearLayout shopBtn;

    /**
     * Page fragments keyed by pager position, filled by getFragment. The app bar listener also
     * walks this map to forward state changes.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();

    String coverPath = "";

    @BindView(R.id.right_btn)
    ImageView rightBtn;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.layout)
    RelativeLayout layout;

    /**
     * Banner height in pixels, set once by initMeasure from the screen width.
     */
    int smallHeight;
    int smallWidth;

    @BindView(R.id.follow_icon)
    ImageView followIcon;

    @BindView(R.id.default_icon)
    ImageView defaultIcon;

    @BindView(R.id.default_title)
    TextView defaultTitle;

    @BindView(R.id.default_btn)
    TextView defaultBtn;

    @BindView(R.id.follow_btn)
    LinearLayout followBtn;

    @BindView(R.id.call_btn)
    LinearLayout callBtn;

    @BindView(R.id.follow_tv)
    TextView followTv;

    /**
     * Folder chosen in the favourites dialog; itemCollect stores it just before the ADDCOLLECT
     * request reads it.
     */
    String collectFolderId;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;


    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    /**
     * Chooses between the two toolbar icon sets in initToolbar. It starts true, so the expanded
     * set is used until the app bar reports a collapse.
     */
    boolean isExpanded = true;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    ArrayList<View> views;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true asks the base class to subscribe this activity to EventBus, which is how
        // onEvent receives PostResult broadcasts.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_factoryworksdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        setToolbarTitle("商品详情");
        setToolbarRightImg(R.drawable.nav_collect2);
        // Both page fragments are created and cached before initViewPager, so the adapter and
        // initUi later get these same instances.
        getFragment(0);
        getFragment(1);
        initMeasure();
        // Must be read before any request, because the detail URL is built from this product's id.
        factoryWorksBean = (FactoryWorksBean) getIntent().getExtras().getSerializable("data");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        initViewPager();
        // Without a network only the retry view is shown; clickRefresh repeats this same check
        // when the user retries.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETCOSTUMEWORKSDETAIL);
        } else {
            showRefreshRetry();
        }
        showGuide();
        MaCatHelper.cat("view-dress-prodcut-detail");
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETCOSTUMEWORKSDETAIL);
        } else {
            showRefreshRetry();
        }
    }

    @Override
    public void onEvent(PostResult postRes) {
        super.onEvent(postRes);
        if (postRes.getTag().equals("loginsuccess") || postRes.getTag().equals("logout")) {
            toRequest(ApiContants.EventTags.GETCOSTUMEWORKSDETAIL);
        } else if (postRes.getTag().equals("FACTORYFOLLOWUPDATE")) {
            // Follow events are ignored until the detail with a merchant id has loaded.
            if (factoryWorksDetailBean == null || StringHelper.isEmpty(factoryWorksDetailBean.getMerchantId())) {
                return;
            }
            FollowEventBean followEventBean = (FollowEventBean) postRes.getResult();
            // Only events for this product's merchant change the button. Following some other
            // merchant elsewhere leaves it as it is.
            if (factoryWorksDetailBean.getMerchantId().equals(followEventBean.getId())) {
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
        } else if (postRes.getTag().equals("FOLLOWUPDATE_USERID")) {
            if (factoryDetailBean == null || StringHelper.isEmpty(factoryDetailBean.getContactId())) {
                return;
            }
            FollowEventBean followEventBean = (FollowEventBean) postRes.getResult();
            if (factoryDetailBean.getContactId().equals(followEventBean.getId())) {
                if (followEventBean.isAttention()) {
                    followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                    followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                    followTv.setText("已关注");
                    factoryDetailBean.setAttention(true);
                } else {
                    followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                    followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    followTv.setText("关注");
                    factoryDetailBean.setAttention(false);
                }
            }
        }
    }

    @OnClick({R.id.shop_btn})
    public void click(View v) {
        if (factoryWorksDetailBean == null) {
            return;
        }
        if (v.getId() == R.id.shop_btn) {
            Bundle bundle = new Bundle();
            FactoryListBean factoryListBean = new FactoryListBean();
            factoryListBean.setMerchantId(factoryWorksDetailBean.getMerchantId());
            bundle.putSerializable("data", factoryListBean);
            CommonHelper.goActivity(mContext, FactoryDetailActivity.class, bundle);
        }
    }

    @OnClick({R.id.right_btn, R.id.call_btn, R.id.follow_btn, R.id.fabu_btn})
    public void clickLogin(View v) {
        if (factoryWorksDetailBean == null) {
            return;
        }
        if (!LoginMsgHelper.isLogin(mContext)) {
            showToast("请先登录");
            CommonHelper.goActivity(mContext, LoginActivity.class);
            return;
        }
        if (v.getId() == R.id.right_btn) {
            // An item that is already a favourite is removed at once; otherwise the folder dialog
            // opens and calls itemCollect with the chosen folder.
            if (factoryWorksDetailBean.isIsCollect()) {
                toRequest(ApiContants.EventTags.DETELECOLLECTID);
            } else {
                new DialogMyCollect(mContext, this).show();
            }
        } else if (v.getId() == R.id.call_btn) {
            Intent chatIntent = new Intent(mContext, ChatActivity.class);
            chatIntent.putExtra("identify", factoryWorksDetailBean.getContactId());
            chatIntent.putExtra("type", TIMConversationType.C2C);
            startActivity(chatIntent);
        } else if (v.getId() == R.id.follow_btn) {
            if (factoryWorksDetailBean == null) {
                return;
            }
            // The follow state is read back from the label: the followed text "已关注" set by onEvent
            // and GETCOSTUMEMIN contains this character, and the unfollowed text "关注" does not.
            if (followTv.getText().toString().contains("已")) {
                toRequest(ApiContants.EventTags.ATTENTIONCANCEL);
            } else {
                toRequest(ApiContants.EventTags.ATTENTION);
                MaCatHelper.cat("follow");
            }
        } else if (v.getId() == R.id.fabu_btn) {
            // Publishing needs the merchant summary from the second request, which may not have
            // arrived yet.
            if (factoryDetailBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("userId", factoryDetailBean.getContactId());
            CommonHelper.goActivity(mContext, PublishFactoryActivity.class, bundle);
        }
    }

    /**
     * Sizes the banner to the full screen width with height w * 56 / 37 (integer division); for
     * example, a 1080-pixel-wide screen gives 60480 / 37 = 1634 pixels.
     */
    private void initMeasure() {
        int w = CommonHelper.screenWidth(mContext);
        smallHeight = w * 56 / 37;
        RelativeLayout.LayoutParams bigLayouotParms = (RelativeLayout.LayoutParams) convenientBanner
                .getLayoutParams();
        bigLayouotParms.width = w;
        bigLayouotParms.height = smallHeight;
        convenientBanner.setLayoutParams(bigLayouotParms);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETCOSTUMEWORKSDETAIL) {
            HashMap<String, String> params = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/CostumeProduct/product/" + factoryWorksBean.getProductId(), params);
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            HashMap<String, String> params = new HashMap<>();
            // Set by itemCollect just before this request runs.
            params.put("collectFolderId", collectFolderId);
            params.put("linkId", factoryWorksBean.getProductId());
            params.put("name", factoryWorksBean.getProductName());
            params.put("type", "factory_good");

            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Collect/Add", params);
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            HashMap<String, String> params = new HashMap<>();
            // Deletion targets the product id, not a folder, so a favourite is removed whatever
            // folder it is in.
            params.put("objectId", factoryWorksBean.getProductId());
            params.put("type", "factory_good");

            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Collect/DeleteByObjectId", params);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            HashMap<String, String> params = new HashMap<>();
            // The follow request sends the contact id, while the success event posted in
            // getRequestData carries the merchant id.
            params.put("userId", factoryWorksDetailBean.getContactId());
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention", params);
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", factoryWorksDetailBean.getContactId());
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Attention", params);
        } else if (eventTag == ApiContants.EventTags.GETCOSTUMEMIN) {
            HashMap<String, String> params = new HashMap<>();
            // Runs only from the detail response and only after the detail has parsed, so the
            // merchant id is available.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "costume/CostumeUser/min/" + factoryWorksDetailBean.getMerchantId(), params);
        }
    }


    @Override
    public void getRequestData(int eventTag, String data) {
        if (eventTag == ApiContants.EventTags.GETCOSTUMEWORKSDETAIL) {
            dimissProgressSuccess();
            // initUi copes with a null parse by returning early, and the merchant summary is
            // requested only when the parse gave a detail.
            factoryWorksDetailBean = (FactoryWorksDetailBean) new JsonHelper<>(FactoryWorksDetailBean.class).getData(data, "content");
            initUi();
            if (factoryWorksDetailBean != null) {
                toRequest(ApiContants.EventTags.GETCOSTUMEMIN);
            }
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            if (HttpStatusHelper.isSuccess(data)) {
                dimissProgressSuccess();
                // Both the intent bean and the detail bean record the new favourite state, and
                // initToolbar then repaints the favourite icon.
                factoryWorksBean.setCollection("true");
                factoryWorksDetailBean.setIsCollect(true);
                showToast("收藏成功");
                initToolbar();
            } else {
                dimissProgressFail();
                showToast("收藏失败");
            }
            // UPDATECOLLECT is posted whether or not the add succeeded.
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));

        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            if (HttpStatusHelper.isSuccess(data)) {
                dimissProgressSuccess();
                factoryWorksBean.setCollection("false");
                factoryWorksDetailBean.setIsCollect(false);
                showToast("取消收藏成功");
                initToolbar();
            } else {
                dimissProgressFail();
                showToast("取消收藏失败");
            }
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            if (HttpStatusHelper.isSuccess(data)) {
                showToast("关注成功");
                dimissProgressSuccess();
                // The follow button is not changed here; it is repainted when onEvent receives
                // this FACTORYFOLLOWUPDATE event with the matching merchant id.
                EventBus.getDefault().post(new PostResult("FACTORYFOLLOWUPDATE", new FollowEventBean(factoryWorksDetailBean.getMerchantId(), true)));
            } else {
                dimissProgressFail();
                showToast("关注失败");
            }
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            if (HttpStatusHelper.isSuccess(data)) {
                showToast("取消关注成功");
                dimissProgressSuccess();
                // The matching event for an unfollow; onEvent turns the button back to the
                // unfollowed icon and text.
                EventBus.getDefault().post(new PostResult("FACTORYFOLLOWUPDATE", new FollowEventBean(factoryWorksDetailBean.getMerchantId(), false)));
            } else {
                dimissProgressFail();
                showToast("取消关注失败");
            }
        } else if (eventTag == ApiContants.EventTags.GETCOSTUMEMIN) {
            // Kept for later use: the publish button and the FOLLOWUPDATE_USERID event both read
            // its contact id.
            factoryDetailBean = (FactoryDetailBean) new JsonHelper<>(FactoryDetailBean.class).getData(data, "content");
            if (factoryDetailBean.isAttention()) {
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

    /**
     * Merchant summary from GETCOSTUMEMIN; null until that second response arrives.
     */
    FactoryDetailBean factoryDetailBean;

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETCOSTUMEWORKSDETAIL) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETCOSTUMEWORKSDETAIL) {
            showDefault(R.drawable.pic_empty_off, "该商品已下架,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        if (isRequesting) {
            if (eventTag == ApiContants.EventTags.GETCOSTUMEMIN) {
            } else {
                showProgress();
            }
        }
    }


    public void initViewPager() {
        // Pages change only through tab clicks, which call setCurrentItem through the listener
        // below.
        viewPager.setNoScroll(true);
        // A limit above the page count keeps both fragments alive, so the data that initUi gave
        // them stays in place.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPagerTabView.setItems(new String[]{"介绍", "参数"});
        viewPagerTabView.setViewPager(viewPager);
        viewPagerTabView.setViewPagerItemListener(new ViewPagerTabView.ViewPagerItemListener() {
            @Override
            public void viewPagerItemClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });


        // Every state change goes to each cached fragment that implements IAppStateChanged. Only
        // EXPANDED and COLLAPSED update isExpanded and the toolbar, so other states keep the last
        // icon set.
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Iterator it = mFragmentMap.entrySet().iterator();
                //遍历各个fragment
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry != null && entry.getValue() != null && (entry.getValue() instanceof IAppStateChanged)) {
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
     * Four icon combinations: the expanded or collapsed set, each with a favourited or plain
     * favourite icon. The title is hidden while the bar is expanded and shown once it collapses.
     */
    private void initToolbar() {
        if (isExpanded) {
            setToolbarTitle("");
            backBtn.setImageResource(R.drawable.nav_return2);
            if (factoryWorksDetailBean != null && factoryWorksDetailBean.isIsCollect()) {
                rightBtn.setImageResource(R.drawable.nav_collect2_h);
            } else {
                rightBtn.setImageResource(R.drawable.nav_collect2);
            }
        } else {
            setToolbarTitle("商品详情");
            backBtn.setImageResource(R.drawable.nav_return);
            if (factoryWorksDetailBean != null && factoryWorksDetailBean.isIsCollect()) {
                rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
            } else {
                rightBtn.setImageResource(R.drawable.nav_collect);
            }
        }
    }

    /**
     * views is reset first even when there is no detail; after that the page stays empty unless
     * the detail parsed.
     */
    protected void initUi() {
        views = new ArrayList<>();
        if (factoryWorksDetailBean == null) {
            return;
        }
        initToolbar();
        nameTv.setText(factoryWorksDetailBean.getProductName());


        ((IUIFromDataListener) getFragment(0)).initUiDate(factoryWorksDetailBean);
        ((IUIFromDataListener) getFragment(1)).initUiDate(factoryWorksDetailBean);


        setConvenientBanner(factoryWorksDetailBean.getPicList());
    }

    /**
     * Each picture gets a LocalImageHolderView built on view_convenientbanner, with a centred
     * two-drawable page indicator; tapping a picture does nothing.
     */
    public void setConvenientBanner(List<FactoryWorksDetailBean.PicListBean> localImages) {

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
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Carousel page holder that keeps its item view and loads each picture's URL into its img
     * child through GlideHelper.
     */
    public class LocalImageHolderView extends Holder<FactoryWorksDetailBean.PicListBean> {
        View view;


        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            view = itemView;
        }

        @Override
        public void updateUI(FactoryWorksDetailBean.PicListBean data) {


            GlideHelper.load(mContext, ((ImageView) view.findViewById(R.id.img)), data.getUrl());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this class to the activity's views.
        ButterKnife.bind(this);

    }

    /**
     * Fragments are created once per position and cached, reusing a page the fragment manager has
     * restored, so the pager adapter and initUi share the same instances.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            // This tag has the form FragmentPagerAdapter gives its pages, so a fragment the
            // manager restored is found here before a new one would be made.
            fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        }
        if (fragment == null) {
            // Only positions 0 and 1 build a fragment; any other position leaves it null, and the
            // adapter asks only for these two.
            switch (position) {
                case 0:
                    fragment = FactoryWorksDetailFragment.newInstance("");
                    break;

                case 1:
                    fragment = FactoryWorksDetailValueFragment.newInstance("");
                    break;

            }
        }
        mFragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public void itemCollect(String collectFolderId) {
        this.collectFolderId = collectFolderId;
        toRequest(ApiContants.EventTags.ADDCOLLECT);
    }


    public void showGuide() {
        // Highlights the chat button with the guide_shopgoods layout placed above it, offset by
        // 12, under the label "shopgoods"; both listener callbacks are empty.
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


    /**
     * Two-page adapter whose pages come from getFragment, so it shares the cached fragments with
     * initUi and the app bar listener.
     */
    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return getFragment(i);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
