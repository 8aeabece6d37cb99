/*
 * Shows a shop's detail screen. It reads the store id from the intent extra "data", requests the
 * store detail, and fills the header image and name from the reply. Two fragments, works and
 * details, sit in a pager that cannot be swiped and is switched by the tab views. An indicator
 * line follows the switch by changing its left margin. Fragments are cached in mFragmentMap, which
 * both getFragment and the adapter write to, so the detail reply reaches the instance actually on
 * screen. App bar expand and collapse changes are forwarded to every cached fragment implementing
 * IAppStateChanged. The follow, call, publish and home buttons first require login.
 */
package com.jalvonia.ui.activity;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.WitkeyShopDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.fragment.WitkeyShopDetailFragment;
import com.jalvonia.ui.fragment.WitkeyShopWorksFragment;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.view.NoScrollViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WitkeyShopDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect {


    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.home_btn)
    ImageView homeBtn;
    @BindView(R.id.fabu_btn)
    TextView fabuBtn;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.hander_layout)
    FrameLayout handerLayout;
    @BindView(R.id.handler_tv)
    TextView handlerTv;
    @BindView(R.id.handler_item)
    RelativeLayout handlerItem;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.shop_boss_tv)
    TextView shopBossTv;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.follow_icon)
    ImageView followIcon;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.follow_btn)
    LinearLayout followBtn;
    @BindView(R.id.call_btn)
    TextView callBtn;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.name_tv)
    TextView nameTv;

    /**
     * Holds the two tab labels, in page order.
     */
    List<TextView> mTabItems = new ArrayList<>();
    /**
     * Page last selected in the pager. onPageScrolled reads it to know which direction the
     * indicator moves.
     */
    int currentIndex = 0;
    /**
     * Fragments by pager position. An entry may be created lazily by getFragment or replaced with
     * the instance the FragmentManager returns.
     */
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    ICommonRequestPresenter iCommonRequestPresenter;
    String storeId = "";
    /**
     * True while the app bar is fully expanded and false once it is fully collapsed; intermediate
     * states leave it unchanged.
     */
    boolean isAppBarState = true;
    WitkeyShopDetailBean witkeyShopDetailBean;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_witkeyshopdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mTabItems.add(handlerTv);
        mTabItems.add(infoTv);
        shopBossTv.setVisibility(View.GONE);
        initToolbarTransprent(handerLayout);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Requires the intent to carry extras with the store id under "data".
        storeId = getIntent().getExtras().getString("data");
        // The indicator width must be set before the pager starts moving it.
        initTabLineWidth();
        initViewPager();
        followBtn.setVisibility(View.GONE);
        appBar.addOnOffsetChangedListener(new IAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the two end states update the flag, but every state, intermediate ones
                // included, is forwarded to the fragments below.
                if (state == State.EXPANDED) {
                    isAppBarState = true;
                    initBarUi();
                } else if (state == State.COLLAPSED) {
                    isAppBarState = false;
                    initBarUi();
                }
                // Walks the fragments cached so far, so a page not yet created misses the change.
                for (Map.Entry<Integer, Fragment> entry : mFragmentMap.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue() instanceof IAppStateChanged) {
                        ((IAppStateChanged) entry.getValue()).onStateChanged(appBarLayout, state);
                    }
                }

            }
        });
        // Without a network the request is skipped and a retry view is shown, which leads back
        // through clickRefresh.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.WITKEYSHOPDETAIL);
        } else {
            showRefreshRetry();
        }
        MaCatHelper.cat("view-dress-shop-detail");
        shopTv.setVisibility(View.GONE);
        // The publish button appears only when the stored system tree contains this key. onResume
        // repeats the check, so the button appears after returning to the screen once the key is
        // present.
        if (SystemTreeHelper.isContains(mContext, "app-factory-wanted")) {
            fabuBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SystemTreeHelper.isContains(mContext, "app-factory-wanted")) {
            fabuBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        // Retries under the same rule as the first load: request when online, show the retry view
        // again when not.
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.WITKEYSHOPDETAIL);
        } else {
            showRefreshRetry();
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
    }


    @OnClick({R.id.handler_item, R.id.info_tv})
    public void click(View view) {
        // Tab views map to pages 0 and 1; setCurrentItem scrolls smoothly, so onPageScrolled moves
        // the indicator.
        if (view.getId() == R.id.handler_item) {
            viewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.info_tv) {
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick(value = {R.id.follow_btn, R.id.call_btn, R.id.fabu_btn, R.id.home_btn})
    public void clickLogin(View view) {
        // Without login the click shows a toast, opens the login screen and stops, whatever button
        // was pressed.
        if (!LoginMsgHelper.isLogin(mContext)) {
            showToast("请先登录");
            CommonHelper.goActivity(mContext, LoginActivity.class);
            return;
        }
        // follow, call and publish buttons only require login; only the home button navigates
        if (view.getId() == R.id.home_btn) {
            // The event is posted before HomeActivity starts, so subscribers can switch home to
            // its main page.
            EventBus.getDefault().post(new PostResult("OPEN_HOME_MAIN"));
            CommonHelper.goActivity(mContext, HomeActivity.class);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base setup in
        // super.onCreate.
        ButterKnife.bind(this);
    }

    private void initBarUi() {
    }

    private void initTabLineWidth() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        // Width is 120dp, exactly half of the 240dp span in onPageScrolled, so the line covers one
        // tab.
        lp.width = CommonHelper.dp2px(mContext, 120);
        line.setLayoutParams(lp);
    }

    public void initViewPager() {
        // Swiping is turned off, so pages change only through the tab clicks.
        viewPager.setNoScroll(true);
        // A limit of 2 keeps both pages alive, so their cached fragments stay valid.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                // 240dp covers both tabs, so each tab is 120dp wide and the line shifts by
                // positionOffset times 120dp.
                int wight = CommonHelper.dp2px(mContext, 240);
                if (currentIndex == 0
                        && position == 0) {// 0->1

                    // Moving from 0 to 1: at offset 0.5 the margin is 0.5 × 120 + 0 × 120 = 60dp,
                    // halfway across.
                    lp.leftMargin = (int) (positionOffset
                            * (wight * 1.0 / 2) + currentIndex
                            * (wight / 2));

                } else if (currentIndex == 1
                        && position == 0) {// 1->0


                    // Moving from 1 back to 0, the scroll reports position 0 with a falling
                    // offset. At offset 0.25 the margin is -0.75 × 120 + 1 × 120 = 30dp, so the
                    // line reaches 0 when the scroll ends. Other position and index pairs leave
                    // the margin unchanged.
                    lp.leftMargin = (int) (-(1 - positionOffset)
                            * (wight * 1.0 / 2) + currentIndex
                            * (wight / 2));
                }
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Updated only when a page is selected, so during a scroll it still holds the page
                // being left.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        // Only the detail tag builds a request here. It sends a GET with the storeId parameter,
        // and isRequesting shows the progress.
        if (eventTag == ApiContants.EventTags.WITKEYSHOPDETAIL) {
            HashMap<String, String> map = new HashMap<>();
            map.put("storeId", storeId);
            iCommonRequestPresenter.requestGet(eventTag, mContext, "witkey/WitKeyStore/detail",
                    map);
        }
    }


    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.WITKEYSHOPDETAIL) {
            dimissProgressSuccess();
            // Parses the object under "content" in the reply into the bean.
            witkeyShopDetailBean = new JsonHelper<WitkeyShopDetailBean>(
                    WitkeyShopDetailBean.class).getData(result, "content");
            // Loads the store image into the header and shows bg_zymr in its place when needed.
            GlideHelper.load(mContext, bgImg, witkeyShopDetailBean.getStoreImage(), R.drawable.bg_zymr);
            nameTv.setText(witkeyShopDetailBean.getStoreName());
            initBarUi();
            ((WitkeyShopDetailFragment) getFragment(1)).initView(witkeyShopDetailBean.getDetails());
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Server-reported errors and transport failures both hide the progress and show the same
        // empty-store page.
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.WITKEYSHOPDETAIL) {
            showDefault(R.drawable.pic_empty_store, "该店铺已被冻结,无法查看");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.WITKEYSHOPDETAIL) {
            showDefault(R.drawable.pic_empty_store, "该店铺已被冻结,无法查看");
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean requsetFlag) {
        // Only the start of a request is handled here; progress is hidden in the result and error
        // callbacks.
        if (requsetFlag) {
            showProgress();
            return;
        }
    }


    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int pos) {
            // Creation is delegated to getFragment, so the adapter and getRequestData share one
            // instance per position.
            return getFragment(pos);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may return a fragment it restored rather than the one from
            // getItem. Storing that instance keeps the map pointing at what is on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    /**
     * Creates the fragment for a position on first use, with storeId as its argument, and caches
     * it. Any position other than 0 or 1 yields null, and the null is stored too.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = WitkeyShopWorksFragment.newInstance(storeId);
                    break;
                case 1:
                    fragment = WitkeyShopDetailFragment.newInstance(storeId);
                    break;
            }
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }


    /**
     * Folder chosen in the collect dialog, kept for the request started by itemCollect.
     */
    String collectFolderId;

    @Override
    public void itemCollect(String collectFolderId) {
        this.collectFolderId = collectFolderId;
        toRequest(ApiContants.EventTags.ADDCOLLECT);
    }
}
