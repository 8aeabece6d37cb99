/*
 * Shows one user's shop profile page. On start it reads the "uId" extra, sets up a two-page pager
 * that cannot be swiped, and requests the profile through the presenter if the network is up.
 * Replies come back to getRequestData keyed by event tag; the profile reply fills the header,
 * hands the store list to the first page and sets the follow icon. The follow button adds or
 * removes the follow on the same path, and app bar expand or collapse swaps the back icon and is
 * passed on to each cached fragment that implements IAppStateChanged.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ShopUserShopBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.fragment.ShopUseRewardFragment;
import com.jalvonia.ui.fragment.ShopUseShopFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.ViewPagerTabView;
import com.tencent.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopUserInfoActivity extends BaseActivity implements ICommonViewUi {

    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.logo_img)
    CircleImageView logoImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.value_tv)
    TextView valueTv;
    @BindView(R.id.follower_tv)
    TextView followerTv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.follow_btn)
    ImageView followBtn;
    @BindView(R.id.call_btn)
    ImageView callBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.viewPagerTabView)
    ViewPagerTabView viewPagerTabView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.hander_layout)
    FrameLayout handerLayout;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Fragments cached by page position. getFragment fills this map, so the pager adapter, the
     * profile callback and the app bar forwarding all reach the same instance instead of each
     * making its own.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    /**
     * Stays null until the PERSONALSTORE reply is parsed. clickLogin returns early while it is
     * null, and the follow callbacks update its attention flag.
     */
    ShopUserShopBean userShopBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shopuserinfo;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbarTransprent(handerLayout);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Read before initViewPager so that the second page, built with
        // ShopUseRewardFragment.newInstance(uId), gets this id rather than the empty default; the
        // same id is the userId of every request and the chat identify.
        uId = getIntent().getExtras().getString("uId");
        initViewPager();
        // Only EXPANDED and COLLAPSED change isAppBarState and the back icon. Any other state
        // keeps the last icon but is still passed on to the fragments below.
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    isAppBarState = true;
                    initBarUi();
                } else if (state == State.COLLAPSED) {
                    isAppBarState = false;
                    initBarUi();
                }
                // Only fragments already created through getFragment are in the map, and only
                // those implementing IAppStateChanged receive the state.
                for (Map.Entry<Integer, Fragment> entry : mFragmentMap.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue() instanceof IAppStateChanged) {
                        IAppStateChanged iAppStateChanged = (IAppStateChanged) entry.getValue();
                        iAppStateChanged.onStateChanged(appBarLayout, state);
                    }

                }
            }
        });
        // With no network the retry view is shown and no request is made; clickRefresh repeats
        // this same check.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.PERSONALSTORE);
        } else {
            showRefreshRetry();
        }
    }

    @OnClick({R.id.follow_btn, R.id.call_btn})
    public void clickLogin(View v) {

        // The login check covers both buttons, so opening the chat also needs a logged-in user;
        // the method returns after starting LoginActivity.
        if (!LoginMsgHelper.isLogin(mContext)) {
            showToast("请先登录");
            CommonHelper.goActivity(mContext, LoginActivity.class);
            return;
        }

        if (v.getId() == R.id.follow_btn) {
            // shop info not loaded yet
            if (userShopBean == null) {
                return;
            }
            // Picks the opposite of the current state: a shop already followed (true) sends
            // ATTENTIONCANCEL, otherwise ATTENTION.
            if (userShopBean.isIsAttention()) {
                toRequest(ApiContants.EventTags.ATTENTIONCANCEL);
            } else {
                toRequest(ApiContants.EventTags.ATTENTION);
            }
        } else if (v.getId() == R.id.call_btn) {
            // Opens a one-to-one (C2C) chat, with the viewed user's uId as the identify extra.
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("identify", uId);
            intent.putExtra("type", TIMConversationType.C2C);
            this.startActivity(intent);
        }
    }

    /**
     * Read by initBarUi: true selects the white back icon, false the dark one.
     */
    boolean isAppBarState = true;
    String uId = "";

    private void initBarUi() {
        if (isAppBarState) {
            backBtn.setImageResource(R.drawable.nav_return_white);
        } else {
            backBtn.setImageResource(R.drawable.nav_return);
        }
    }

    public void initViewPager() {
        // Swiping is turned off, so pages change only through the tab listener below. A limit of 2
        // with two pages keeps the page that is not shown alive when switching.
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(this.getSupportFragmentManager()));
        // Tab order must match getFragment's positions: 0 is ShopUseShopFragment, 1 is
        // ShopUseRewardFragment.
        viewPagerTabView.setItems(new String[]{"店铺", "需求"});
        viewPagerTabView.setViewPager(viewPager);
        viewPagerTabView.setViewPagerItemListener(new ViewPagerTabView.ViewPagerItemListener() {
            @Override
            public void viewPagerItemClick(int postion) {
                viewPager.setCurrentItem(postion);
            }
        });
    }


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
            // Must match the tab count and getFragment's cases. A higher position would find no
            // case, and getFragment would cache and return null for it.
            return 2;
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Each tag sends only userId=uId. The profile uses requestGet on its own path, while
        // follow and unfollow share one path and differ only in calling request versus del.
        if (eventTag == ApiContants.EventTags.PERSONALSTORE) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", uId);
            iCommonRequestPresenter.requestGet(eventTag, mContext, "/User/Personal/Store", params);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", uId);
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention", params);
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", uId);
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Attention", params);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.PERSONALSTORE) {
            dimissProgressSuccess();
            // The bean is parsed from the "content" field of the reply.
            userShopBean = new JsonHelper<>(ShopUserShopBean.class).getData(result, "content");
            nameTv.setText(userShopBean.getUserName());
            GlideHelper.load(mContext, logoImg, userShopBean.getUserPic(), R.drawable.ic_launcher);
            // The cast requires ShopUseShopFragment to implement IUIFromDataListener. If the pager
            // has not asked for page 0 yet, getFragment creates and caches it here, and the pager
            // later receives that same instance.
            IUIFromDataListener iUpdateUIListener = (IUIFromDataListener) getFragment(0);
            iUpdateUIListener.initUiDate(userShopBean.getStores());
            // An empty intro is shown as a blank text.
            valueTv.setText(StringHelper.isEmpty(userShopBean.getIntro()) ? "" : userShopBean.getIntro());
            if (userShopBean.isIsAttention()) {
                followBtn.setImageResource(R.drawable.one_btn_follow_highlighted);
            } else {
                followBtn.setImageResource(R.drawable.one_btn_follow);
            }
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("关注成功");
                dimissProgressSuccess();
                followBtn.setImageResource(R.drawable.one_btn_follow_highlighted);
                // Posts an "UPDATEFOLLOW" PostResult on the default EventBus for any subscribers.
                EventBus.getDefault().post(new PostResult("UPDATEFOLLOW"));
                // Keeps the bean in step with the icon, so the next tap on follow_btn sends
                // ATTENTIONCANCEL.
                userShopBean.setIsAttention(true);
            } else {
                dimissProgressFail();
                showToast("关注失败");
            }
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("取消关注成功");
                dimissProgressSuccess();
                followBtn.setImageResource(R.drawable.one_btn_follow);
                EventBus.getDefault().post(new PostResult("UPDATEFOLLOW"));
                // Reset to false, so the next tap sends ATTENTION again.
                userShopBean.setIsAttention(false);
            } else {
                dimissProgressFail();
                showToast("取消关注失败");
            }
        }
    }


    @Override
    public void onRequestSuccessException(int eventTag, String result) {
        // On either error path the progress ends in its failure state, and the icon and
        // userShopBean stay unchanged.
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean isShow) {
        // Only shows progress. Hiding is done by the dimissProgress calls in the result and error
        // handlers.
        if (isShow) {
            showProgress();
        }
    }

    /**
     * Returns the cached fragment for a position, or creates and stores it on first use. For
     * example, the first call with 1 builds ShopUseRewardFragment.newInstance(uId) and later calls
     * return that instance.
     */
    private Fragment getFragment(int position) {
        Fragment frag = mFragmentMap.get(position);
        if (frag == null) {
            switch (position) {
                case 0:
                    frag = new ShopUseShopFragment();
                    break;
                case 1:
                    frag = ShopUseRewardFragment.newInstance(uId);
                    break;
            }
            mFragmentMap.put(position, frag);
        }
        return frag;
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        // Re-runs the same network check and profile request as initViewsAndEvents, after the base
        // class handles the retry click.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.PERSONALSTORE);
        } else {
            showRefreshRetry();
        }
    }
}
