/*
 * Shows one designer's shop. It reads a DesignerListBean from the launching intent, fetches a
 * short record for that merchant, fills the header and follow button, then builds a two-page pager
 * and fetches a fuller record whose introduction feeds the header and the detail page. Requests go
 * out through toRequest to CommonRequestPresenterImpl, and results come back keyed by event tag to
 * getRequestData, onRequestSuccessException, onRequestFailureException and isRequesting.
 * designerDetailInfoBean is the shared state; it stays null until the first response, so most
 * actions check for it first. Follow state is kept in step with other screens through EventBus
 * PostResult tags.
 */
package com.jalvonia.ui.activity;

import android.animation.ArgbEvaluator;
import android.content.DialogInterface;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.EventBean.FollowEventBean;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.DesignerDetailInfoBean;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.been.FollowListBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogChooseDesignerType;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.fragment.DesignerDetailFragment;
import com.jalvonia.ui.fragment.DesignerWorksFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设计师详情
 */
public class DesignerDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.home_btn)
    ImageView homeBtn;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.fabu_btn)
    TextView fabuBtn;
    @BindView(R.id.hander_icon)
    ImageView handerIcon;
    @BindView(R.id.hander_layout)
    FrameLayout handerLayout;
    @BindView(R.id.handler_tv)
    TextView handlerTv;
    @BindView(R.id.handler_item)
    RelativeLayout handlerItem;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.line)
    RelativeLayout line;

    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;

    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.follow_icon)
    ImageView followIcon;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.follow_btn)
    LinearLayout followBtn;

    @BindView(R.id.call_btn)
    TextView callBtn;

    /**
     * Comes from the intent extra "data". Its merchant id builds both GET URLs and the fragment
     * arguments. designerDetailInfoBean is set only by the GETDESIGNINFO response.
     */
    DesignerListBean designerListBean;
    DesignerDetailInfoBean designerDetailInfoBean;

    /**
     * Pager fragments cached by position and filled lazily by getFragment. The app bar listener
     * walks this map to forward collapse state, so only fragments already created get it.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();

    @BindView(R.id.shop_boss_tv)
    TextView shopBossTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;

    /**
     * Ends of the tab text colour blend in onPageScrolled. initViewsAndEvents sets both to white,
     * so the blend yields white at every offset.
     */
    int overColoe, startColoe;
    /**
     * Index matches pager position: 0 is handlerTv (works), 1 is infoTv (details). onPageScrolled
     * indexes this list by position and position + 1.
     */
    List<TextView> mTabItems = new ArrayList<>();

    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Set from the optional "designerType" extra, from a DESIGNERTYPE event, or derived in
     * getFragment when still empty. It is read only when the works fragment is first created.
     */
    String designerType;
    /**
     * Last selected page, updated in onPageSelected. onPageScrolled uses it to choose which
     * underline formula applies.
     */
    int currentIndex = 0;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_designerdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbarTransprent(handerLayout);
        mTabItems.add(handlerTv);
        mTabItems.add(infoTv);
        startColoe = getResources().getColor(R.color.white);
        overColoe = getResources().getColor(R.color.white);
        // The activity is passed both as the context and as the ICommonViewUi that receives the
        // result callbacks.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // 120dp is half of the 240dp width used in onPageScrolled, so the underline spans exactly
        // one tab.
        initTabLineWidth();
        // The launching intent must carry extras holding a DesignerListBean under "data"; a
        // missing bundle throws here.
        designerListBean = (DesignerListBean) getIntent().getExtras().getSerializable("data");
       if( getIntent().getExtras().containsKey("designerType")){
           designerType = getIntent().getExtras().getString("designerType");
       }
        // Shows the list name at once so the header isn't blank while the request runs;
        // getRequestData overwrites it with the detail name.
        nameTv.setText(designerListBean.getMerchantName());
        // Offline, only the retry view is shown; clickRefresh repeats this same check and request.
        if (NetHelper.isNetworkConnected(mContext))
            toRequest(ApiContants.EventTags.GETDESIGNINFO);
        else {
            showRefreshRetry();
        }
        MaCatHelper.cat("view-design-shop-detail");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a permission gained while away shows the publish button.
        // Nothing here hides it again.
        if (SystemTreeHelper.isContains(mContext, "app-design-wanted")) {
            fabuBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if (NetHelper.isNetworkConnected(mContext))
            toRequest(ApiContants.EventTags.GETDESIGNINFO);
        else {
            showRefreshRetry();
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // A session change reloads the short record so the follow state reflects the current user.
        if (postResult.getTag().equals("loginsuccess") || postResult.getTag().equals("logout")) {
            toRequest(ApiContants.EventTags.GETDESIGNINFO);
        } else if (postResult.getTag().equals("DESIGNERTYPE")) {
            designerType = (String) postResult.getResult();
        } else if (postResult.getTag().equals("DESIGNERFOLLOWUPDATE")) {
            if (designerDetailInfoBean != null && !StringHelper.isEmpty(designerDetailInfoBean.getMerchantId())) {
                FollowEventBean followEventBean = (FollowEventBean) postResult.getResult();
                if (designerDetailInfoBean.getMerchantId().equals(followEventBean.getId())) {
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
        } else if (postResult.getTag().equals("FOLLOWUPDATE_USERID")) {
            if (designerDetailInfoBean != null && !StringHelper.isEmpty(designerDetailInfoBean.getContactId())) {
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

    @OnClick({R.id.handler_item, R.id.info_tv})
    public void click(View view) {
        // Tapping the works tab from page 1 only switches pages. Tapping it while already on page
        // 0 opens the type chooser instead.
        if (view.getId() == R.id.handler_item) {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else {
                // The dialog needs the loaded detail record, so the tap does nothing before the
                // first response.
                if (designerDetailInfoBean != null) {
                    dialogChooseDesignerType = new DialogChooseDesignerType(mContext, designerType, designerDetailInfoBean);
                    dialogChooseDesignerType.show();
                    dialogChooseDesignerType.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            handerIcon.setImageResource(R.drawable.dianpu_icon_sjssx);
                        }
                    });
                    // The icon is set when the dialog opens and again when it is dismissed; both
                    // use the same drawable.
                    handerIcon.setImageResource(R.drawable.dianpu_icon_sjssx);
                }
            }
        } else if (view.getId() == R.id.info_tv) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Holds the most recently opened type chooser; each tap on page 0 replaces it with a new one.
     */
    DialogChooseDesignerType dialogChooseDesignerType;

    @OnClick({R.id.follow_btn, R.id.call_btn, R.id.fabu_btn, R.id.home_btn})
    public void clickLogin(View view) {
        // All four buttons need a session, the home button included. Without one the user is sent
        // to login, and the tapped action is not resumed afterwards.
        if (!LoginMsgHelper.isLogin(mContext)) {
            showToast("请先登录");
            CommonHelper.goActivity(mContext, LoginActivity.class);
        } else {
            if (view.getId() == R.id.follow_btn) {//关注
                // Picks the request from the current flag: an already-followed designer gets
                // ATTENTIONCANCEL, otherwise ATTENTION.
                if (designerDetailInfoBean != null) {
                    if (designerDetailInfoBean.isAttention()) {
                        toRequest(ApiContants.EventTags.ATTENTIONCANCEL);
                    } else {
                        toRequest(ApiContants.EventTags.ATTENTION);
                        MaCatHelper.cat("follow");
                    }
                }

            } else if (view.getId() == R.id.call_btn && designerDetailInfoBean != null) {//留言
                // Opens a one-to-one chat whose "identify" is the designer's contact id.
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("identify", designerDetailInfoBean.getContactId());
                intent.putExtra("type", TIMConversationType.C2C);
                startActivity(intent);
            } else if (view.getId() == R.id.fabu_btn && designerDetailInfoBean != null) {//发布
                Bundle bundle = new Bundle();
                FollowListBean followListBean = new FollowListBean();
                // The publish screen receives the contact id as "userId".
                bundle.putString("userId", designerDetailInfoBean.getContactId());
                CommonHelper.goActivity(mContext, PublishDesigerActivity.class, bundle);
            } else if (view.getId() == R.id.home_btn) {
                // The OPEN_HOME_MAIN event is posted before HomeActivity is started, so
                // subscribers see it first.
                EventBus.getDefault().post(new PostResult("OPEN_HOME_MAIN"));
                CommonHelper.goActivity(mContext, HomeActivity.class);
            }
        }

    }

    private void initBarUi() {

    }

    private void initTabLineWidth() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        lp.width = CommonHelper.dp2px(mContext, 120);
        line.setLayoutParams(lp);
    }


    /**
     * Called after every GETDESIGNINFO response, including reloads after login or logout. Each
     * call sets a new adapter, but mFragmentMap keeps serving the cached fragments.
     */
    public void initViewPager() {
        // Swiping is turned off, so pages change only through setCurrentItem in click.
        viewPager.setNoScroll(true);
        // A limit of 2 keeps both pages alive, so neither fragment is rebuilt when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 to 1 between position and position + 1. The current
                // tab blends from start to over, and the next tab blends the other way.
                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                int color = (Integer) argbEvaluator.evaluate(Math.abs(positionOffset), startColoe, overColoe);
                int rcolor = (Integer) argbEvaluator.evaluate(Math.abs(positionOffset), overColoe, startColoe);
                // A positive offset means a move toward position + 1. With two pages that happens
                // only at position 0, so position + 1 is never past index 1.
                if (positionOffset > 0) {
                    mTabItems.get(position).setTextColor(color);
                    mTabItems.get(position + 1).setTextColor(rcolor);
                } else {
                    mTabItems.get(position).setTextColor(color);
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                // 240dp is the width of both tabs; half of it (120dp) is one tab and the
                // underline's width.
                int wight = CommonHelper.dp2px(mContext, 240);
                // Moving forward from page 0: margin = offset × 120dp, for example offset 0.5
                // gives 60dp. The currentIndex term is zero here.
                if (currentIndex == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                } else if (currentIndex == 1 && position == 0) {
                    // Tab line offset while returning from page 1: with currentIndex 1 and offset
                    // 0.25 the margin is −0.75 × 120dp + 120dp = 30dp. On position 1 the underline
                    // rests under the second tab.
                    lp.leftMargin = (int) (-(1 - positionOffset) * (wight * 1.0 / 2) + currentIndex * (wight / 2));
                } else if (position == 1) {
                    lp.leftMargin = wight / 2;
                }
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded only when a page settles; onPageScrolled reads it to tell moving
                // forward from moving back.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Removing the old listener before adding a new one stops repeated initViewPager calls
        // from stacking listeners.
        appBar.removeOnOffsetChangedListener(appBarStateChangeListener);
        appBarStateChangeListener = new IAppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only EXPANDED and COLLAPSED change isAppBarState; any other state leaves it as
                // it was.
                if (state == State.EXPANDED) {
                    isAppBarState = true;
                    initBarUi();
                } else if (state == State.COLLAPSED) {
                    isAppBarState = false;
                    initBarUi();
                }
                // Every state change is forwarded to each cached fragment that implements
                // IAppStateChanged.
                for (Map.Entry<Integer, Fragment> entry : mFragmentMap.entrySet()) {
                    if (entry != null && entry.getValue() != null) {
                        if (entry.getValue() instanceof IAppStateChanged) {
                            ((IAppStateChanged) entry.getValue()).onStateChanged(appBarLayout, state);
                        }
                    }
                }
            }
        };
        appBar.addOnOffsetChangedListener(appBarStateChangeListener);
    }


    IAppBarStateChangeListener appBarStateChangeListener;

    boolean isAppBarState = true;

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETDESIGNINFO) {
            // Short record; its response builds the pager and then asks for the full record.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "design/DesignUser/min/" + designerListBean.getMerchantId(), new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userId", designerDetailInfoBean.getContactId());
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention", map);
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userId", designerDetailInfoBean.getContactId());
            // Unfollow sends a delete to the same path that follow posts to.
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Attention", map);
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            HashMap<String, String> map = new HashMap<>();
            // collectFolderId is set by itemCollect just before this request is made.
            map.put("collectFolderId", collectFolderId);
            map.put("linkId", designerDetailInfoBean.getMerchantId());
            map.put("name", designerDetailInfoBean.getMerchantName());
            map.put("type", "design_store");
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Collect/Add", map);
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            HashMap<String, String> map = new HashMap<>();
            map.put("objectId", designerDetailInfoBean.getMerchantId());
            map.put("type", "design_store");
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Collect/DeleteByObjectId", map);
        } else if (eventTag == ApiContants.EventTags.GETDESIGNINFOMAX) {
            // Full record, requested only after the short record has arrived; it supplies the
            // introduction texts.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "design/DesignUser/max/" + designerListBean.getMerchantId(), new HashMap<String, String>());
        }
    }


    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETDESIGNINFO) {
            // The bean is built from the "content" object, then three flags are copied from the
            // raw JSON. getString throws on a missing key: if "isMaterial" is absent, the clothing
            // flag is set but material and pattern are not, and the exception is swallowed.
            designerDetailInfoBean = (DesignerDetailInfoBean) new JsonHelper(DesignerDetailInfoBean.class).getData(result, "content");
            try {
                JSONObject jsonObject = new JSONObject(result).getJSONObject("content");
                designerDetailInfoBean.setClothing(jsonObject.getString("isClothing"));
                designerDetailInfoBean.setMaterial(jsonObject.getString("isMaterial"));
                designerDetailInfoBean.setPattern(jsonObject.getString("isPattern"));
            } catch (Exception e) {
            }
            // The R.drawable.bg_zymr drawable is passed along with the header image URL.
            GlideHelper.load(mContext, bgImg, designerDetailInfoBean.getShopTopUrl(), R.drawable.bg_zymr);
            nameTv.setText(designerDetailInfoBean.getMerchantName());
            shopBossTv.setText(designerDetailInfoBean.getContactName());
            if (StringHelper.isTrue(designerDetailInfoBean.getIsCollect())) {

            }
            if (designerDetailInfoBean.isAttention()) {
                followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                followTv.setText("已关注");
            } else {
                followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                followTv.setText("关注");
            }
            // The pager is built only now because getFragment(0) may read the bean to derive
            // designerType.
            initViewPager();
            // The progress shown for this request is dismissed when the full record's response
            // arrives.
            toRequest(ApiContants.EventTags.GETDESIGNINFOMAX);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("关注成功");
                dimissProgressSuccess();
                followIcon.setImageResource(R.drawable.shangj_ic_guanz_p);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
                followTv.setText("已关注");
                // The attention flag is not set here; it is updated when this event comes back
                // through onEvent.
                EventBus.getDefault().post(new PostResult("DESIGNERFOLLOWUPDATE", new FollowEventBean(designerDetailInfoBean.getMerchantId(), true)));
            } else {
                showToast("关注失败");
                dimissProgressFail();
            }
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                showToast("取消关注成功");
                followIcon.setImageResource(R.drawable.shangj_ic_guanz);
                followTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                followTv.setText("关注");
                EventBus.getDefault().post(new PostResult("DESIGNERFOLLOWUPDATE", new FollowEventBean(designerDetailInfoBean.getMerchantId(), false)));
            } else {
                showToast("取消关注失败");
                dimissProgressFail();
            }
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                designerDetailInfoBean.setIsCollect("true");
                showToast("收藏成功");
                rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
            } else {
                showToast("收藏失败");
                dimissProgressFail();
            }
            // UPDATECOLLECT is posted on success and on failure, so listeners refresh in both
            // cases.
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            if (HttpStatusHelper.isSuccess(result)) {
                designerDetailInfoBean.setIsCollect("false");
                dimissProgressSuccess();
                showToast("取消收藏成功");
                rightBtn.setImageResource(R.drawable.nav_collect_white);
            } else {
                showToast("取消收藏失败");
                dimissProgressFail();
            }
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        } else if (eventTag == ApiContants.EventTags.GETDESIGNINFOMAX) {
            // Dismissed first, so the progress closes even if parsing below throws.
            dimissProgressSuccess();
            try {
                // introduce and introduceSimple use optString and give "" when the field is
                // absent.
                String introduce = new JSONObject(result).getJSONObject("content").optString("introduce");
                String introduceSimple = new JSONObject(result).getJSONObject("content").optString("introduceSimple");
                if (designerDetailInfoBean != null) {
                    designerDetailInfoBean.setIntroduce(new JSONObject(result).getJSONObject("content").optString("introduce"));
                    designerDetailInfoBean.setIntroduceSimple(new JSONObject(result).getJSONObject("content").optString("introduceSimple"));
                }
                ((DesignerDetailActivity) mContext).setIntroduceSimple(introduceSimple);
                ((DesignerDetailFragment) getFragment(1)).inidData();

            } catch (Exception e) {
                // On a parse error the header and details page keep their previous content.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETDESIGNINFO) {
            showDefault(R.drawable.pic_empty_store, "该店铺已被冻结,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETDESIGNINFO) {
            showDefault(R.drawable.pic_empty_store, "该店铺已被冻结,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (status)
            showProgress();
    }

    /**
     * Serves exactly two pages and delegates to getFragment, so the pager and mFragmentMap share
     * the same fragment instances.
     */
    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Lets other code read the loaded record; it returns null before the first GETDESIGNINFO
     * response.
     */
    public DesignerDetailInfoBean getInfo() {
        return designerDetailInfoBean;
    }

    /**
     * Prefixes "主营:" and uses an empty text for a null or empty value, so the label always has its
     * prefix.
     */
    public void setIntroduceSimple(String introduceSimple) {
        if (mContext != null) {
            shopTv.setText("主营:" + (StringHelper.isEmpty(introduceSimple) ? "" : introduceSimple));
        }
    }

    String collectFolderId;

    @Override
    public void itemCollect(String collectFolderId) {
        this.collectFolderId = collectFolderId;
        toRequest(ApiContants.EventTags.ADDCOLLECT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Creates each page fragment once and caches it by position, so later calls and pager requests
     * get the same instance.
     */
    private Fragment getFragment(int postion) {
        Fragment fragment = mFragmentMap.get(postion);
        if (fragment == null) {
            switch (postion) {
                case 0://商品
                    // With no type given, it is derived from the record: clothing gives "0", else
                    // material gives "1", else "2". For example, clothing false and material true
                    // gives "1". This branch needs the detail record to be loaded.
                    if (StringHelper.isEmpty(designerType)) {
                        designerType = StringHelper.isTrue(designerDetailInfoBean.getiSClothing()) ? "0" : (StringHelper.isTrue(designerDetailInfoBean.getiSMaterial()) ? "1" : "2");
                    }
                    fragment = DesignerWorksFragment.newInstance(designerListBean.getMerchantId(),designerType);
                    break;
                case 1://详情
                    fragment = DesignerDetailFragment.newInstance(designerListBean.getMerchantId());
                    break;
            }
            // Any position other than 0 or 1 leaves fragment null, and that null is stored.
            mFragmentMap.put(postion, fragment);

        }
        return fragment;
    }
}
