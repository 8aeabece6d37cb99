/*
 * Shows a two-column staggered grid of recommended items in one of three modes picked by the
 * "data" intent extra, and lets the user search, sort and filter that list. Every list load goes
 * through twinklingRefresh: any change to the keyword, sort toggles, drawer selections or screen
 * beans ends in startRefresh, whose onRefresh clears mResultList, sets page 1 and calls toRequest,
 * while onLoadMore moves to the next page. toRequest builds the query map from those shared fields
 * and hands it to the presenter, which answers through getRequestData, the two exception callbacks
 * and isRequesting. In the two drawer modes the filter option lists are fetched once at start and
 * fed into grid adapters inside the right-hand drawer. refreshListView must run before the first
 * startRefresh, because onRefresh notifies the list adapter.
 */
package com.jalvonia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.DesignToolBean;
import com.jalvonia.been.HomeRecommendBean;
import com.jalvonia.been.RecommendVIPZixunScreenBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.HomeRecommendAdapter;
import com.jalvonia.ui.adapter.HomeRecommendGridAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DesigenToolHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.NoGridView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own request view callback and as the click listener for list items, so responses and
 * item taps come back into this class.
 */
public class HomeRecommendActivity extends BaseActivity implements ICommonViewUi, IRecyclerItemClickListener {
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.reset_tv)
    TextView resetTv;
    @BindView(R.id.search_submit_btn)
    CardView searchSubmitBtn;
    @BindView(R.id.spec_layout)
    LinearLayout specLayout;

    /**
     * Built in initViewsAndEvents with this activity as the callback, so every request's outcome
     * returns to getRequestData, onRequestSuccessException, onRequestFailureException and
     * isRequesting.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    HomeRecommendAdapter adapter;
    /**
     * Shared with the list adapter by reference. It is cleared on refresh, appended to on each
     * list response and followed each time by notifyDataSetChanged, so pages pile up until the
     * next refresh.
     */
    ArrayList<HomeRecommendBean> mResultList = new ArrayList<>();
    /**
     * Stays 0 until onRefresh sets it to 1. Each load-more adds one and each failed list request
     * takes one back, so a failed page is asked for again on the next load-more.
     */
    int mCurrentPage = 0;
    /**
     * Holds the mode from the "data" extra and is compared with the three constants below. If it
     * matches none of them, refresh and load-more send no request.
     */
    String type = "";


    /**
     * The three values type can take, each choosing its own list request, its own response key and
     * whether the filter drawer is used.
     */
    public final static String ZIXUN = "zixun";
    public final static String TUAN = "tuan";
    public final static String KUANSHI = "kuanshi";


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;


    /**
     * Created only by initTuanGridView, so they are non-null only in tuan mode. The reset branch
     * relies on this to tell the modes apart.
     */
    HomeRecommendGridAdapter tuanUserAdapter, tuanAdapter, tuanColorAdapter, tuanProjectAdapter; //团战区岁时使用的
    /**
     * Created only once the works-condition response has been parsed in kuanshi mode, and stay
     * null until then.
     */
    HomeRecommendGridAdapter sucaiTypeAdapter, sucaiTuanAdapter, sucaiBanAdapter;  //素材展区使用的 适用性别分类  适用人群分类 板型分类


    //团战区筛选 使用类型列表 配色类型列表 花型类型列表 工程文件列表
    ArrayList<String> tuanUserScreenList = new ArrayList<>();
    /**
     * Filled from the pattern-condition response and passed straight to the grid adapters, so new
     * entries show after notifyDataSetChanged. Each grid click copies the string at the tapped
     * position into the matching Pattern*Name field.
     */
    ArrayList<String> tuanColorScreenList = new ArrayList<>();
    ArrayList<String> tuanScreenList = new ArrayList<>();
    ArrayList<String> tuanProjectScreenList = new ArrayList<>();


    /**
     * Filled from the works-condition response. The type list holds GarmentGenderName, the tuan
     * list holds ClothingCategoryName and the ban list holds GarmentTypeName values, each driving
     * the same-named filter field.
     */
    ArrayList<String> sucaiTypeScreenList = new ArrayList<>();
    ArrayList<String> sucaiTuanScreenList = new ArrayList<>();
    ArrayList<String> sucaiBanScreenList = new ArrayList<>();


    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.screen_top_layout)
    RelativeLayout screenTopLayout;
    @BindView(R.id.tuan_hot_icon)
    ImageView tuanHotIcon;
    @BindView(R.id.tuan_hot_item)
    LinearLayout tuanHotItem;
    @BindView(R.id.tuan_buy_num_icon)
    ImageView tuanBuyNumIcon;
    @BindView(R.id.tuan_buy_num_item)
    LinearLayout tuanBuyNumItem;
    @BindView(R.id.tuan_date_icon)
    ImageView tuanDateIcon;
    @BindView(R.id.tuan_date_item)
    LinearLayout tuanDateItem;


    @BindView(R.id.sucai_layout)
    RelativeLayout sucaiLayout;
    @BindView(R.id.tuan_layout)
    RelativeLayout tuanLayout;

    /**
     * One handler for the toolbar buttons, the sort items in both modes and the drawer's reset and
     * submit buttons. Every branch that changes the query ends in startRefresh, so the new filters
     * reach the server through onRefresh and toRequest.
     */
    @OnClick({R.id.right_btn, R.id.search_btn, R.id.tuan_hot_item, R.id.tuan_buy_num_item, R.id.tuan_date_item,
            R.id.sucai_mo_item, R.id.sucai_hot_item, R.id.reset_tv, R.id.search_submit_btn})
    public void click(View view) {
        // Ignored while any request is in flight (isRefreshing). In zixun mode it opens the screen
        // picker with the current selections under request code 100; otherwise it toggles the
        // right drawer, which is only unlocked in the tuan and kuanshi modes.
        if (view.getId() == R.id.right_btn) {
            if (!isRefreshing) {
                if (type.equals(ZIXUN)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", selectScreenBeans);
                    Intent intent = new Intent();
                    intent.setClass(mContext, RecommendVIPZixunScreenActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                } else {
                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                    } else {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                }
            }
        } else if (view.getId() == R.id.search_btn) {
            // Sends the current keyword to the search screen. A new keyword comes back in
            // onActivityResult with request code 100 and result code 1000.
            Bundle bundle = new Bundle();
            bundle.putString("data", searchStr);
            CommonHelper.goActivityForResult(mContext, HomeRecommendSearchActivity.class, bundle, 100, false);

        } else if (view.getId() == R.id.tuan_hot_item) {
            // Each tuan sort item resets the other two icons, flips its own direction flag and
            // records itself in isScreenType. The other flags keep their values. First tap on hot:
            // isTHot false to true, icon ic_order02, and toRequest sends Sequence "7"; a second
            // tap sends "6".
            tuanBuyNumIcon.setImageResource(R.drawable.ic_order01);
            tuanDateIcon.setImageResource(R.drawable.ic_order01);
            isTHot = !isTHot;
            if (isTHot) {
                tuanHotIcon.setImageResource(R.drawable.ic_order02);
            } else {
                tuanHotIcon.setImageResource(R.drawable.ic_order03);
            }
            // toRequest reads isScreenType to pick which direction flag decides the Sequence
            // value.
            isScreenType = 1;
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.tuan_buy_num_item) {
            // Same pattern as the hot item: isTNum true sends Sequence "3", false sends "10".
            tuanDateIcon.setImageResource(R.drawable.ic_order01);
            tuanHotIcon.setImageResource(R.drawable.ic_order01);
            isTNum = !isTNum;
            if (isTNum) {
                tuanBuyNumIcon.setImageResource(R.drawable.ic_order02);
            } else {
                tuanBuyNumIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 2;
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.tuan_date_item) {
            // isTDate true sends Sequence "8", false sends "9".
            tuanBuyNumIcon.setImageResource(R.drawable.ic_order01);
            tuanHotIcon.setImageResource(R.drawable.ic_order01);
            isTDate = !isTDate;
            if (isTDate) {
                tuanDateIcon.setImageResource(R.drawable.ic_order02);
            } else {
                tuanDateIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 3;
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.sucai_mo_item) {
            // Picks the default works sort, which sends Sequence "0". It highlights its label and
            // greys the hot icon but leaves isCHot unchanged, so the next hot tap flips it from
            // its old value.
            sucaiMoTv.setTextColor(getResources().getColor(R.color.color_f57516));
            isScreenType = 0;
            sucaiHotIcon.setImageResource(R.drawable.ic_order01);
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.sucai_hot_item) {
            // Works hot sort: isCHot true sends Sequence "7", false sends "6".
            sucaiMoTv.setTextColor(getResources().getColor(R.color.color_333333));
            isCHot = !isCHot;
            if (isCHot) {
                sucaiHotIcon.setImageResource(R.drawable.ic_order02);
            } else {
                sucaiHotIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 1;
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.reset_tv) {
            // The keyword is always cleared. The filter reset and refresh run only when a drawer
            // grid exists, tuan first. In zixun mode neither adapter exists, so nothing is
            // reloaded here.
            searchStr = "";
            if (tuanAdapter != null) {
                //团战区重置
                tuanAdapter.setSelectPostion(-1);
                tuanUserAdapter.setSelectPostion(-1);
                tuanColorAdapter.setSelectPostion(-1);
                tuanProjectAdapter.setSelectPostion(-1);
                // With isScreenType at -1, the tuan request falls back to its default Sequence
                // "7".
                isScreenType = -1;
                PatternTypeName = "";
                PatternUserTypeName = "";
                PatternColorTypeName = "";
                PatternProjectrTypeName = "";
                ((EditText) specLayout.findViewById(R.id.pirce_min_ed)).setText("");
                ((EditText) specLayout.findViewById(R.id.pirce_max_ed)).setText("");
                // Clearing both price fields makes toRequest send empty PriceMin, PriceMax and
                // PriceUnit.
                twinklingRefresh.startRefresh();
            } else if (sucaiTypeAdapter != null) {
                //素材库重置
                sucaiTypeAdapter.setSelectPostion(-1);
                sucaiBanAdapter.setSelectPostion(-1);
                sucaiTuanAdapter.setSelectPostion(-1);
                // Empty names are still sent as empty query values by the works request.
                ClothingCategoryName = "";
                GarmentGenderName = "";
                GarmentTypeName = "";
                ((EditText) specLayout.findViewById(R.id.pirce_min_ed)).setText("");
                ((EditText) specLayout.findViewById(R.id.pirce_max_ed)).setText("");
                twinklingRefresh.startRefresh();
            }
        } else if (view.getId() == R.id.search_submit_btn) {
            // Drawer grid taps only store the chosen names; this is where those choices and the
            // price range are actually applied.
            drawerLayout.closeDrawer(Gravity.RIGHT);
            twinklingRefresh.startRefresh();
        }

    }

    /**
     * Mirrors the last isRequesting flag for any request tag, including the condition requests.
     */
    boolean isRefreshing = false;
    String searchStr = "";
    /**
     * -1 means no sort has been picked. In tuan mode any value outside 1 to 3 sends Sequence "7";
     * in kuanshi mode values other than 0 and 1 leave Sequence out.
     */
    private int isScreenType = -1; //团战区 0综合 1热度 2成交量 3最新           素材库 0综合 1人气
    /**
     * Direction flags for the three tuan sorts and the works hot sort. Each is flipped per tap and
     * never reset.
     */
    private boolean isTHot = false;
    private boolean isTNum = false;
    private boolean isTDate = false;
    private boolean isCHot = false;
    @BindView(R.id.sucai_hot_item)
    LinearLayout sucaiHotItem;
    @BindView(R.id.sucai_hot_icon)
    ImageView sucaiHotIcon;
    @BindView(R.id.sucai_mo_item)
    LinearLayout sucaiMoItem;
    @BindView(R.id.sucai_mo_tv)
    TextView sucaiMoTv;
    /**
     * Names chosen in the tuan drawer grids. Empty means no filter, and each is sent under its own
     * query key.
     */
    private String PatternTypeName = ""; //花型类型
    private String PatternUserTypeName = ""; //使用类型
    private String PatternColorTypeName = ""; //配色类型
    private String PatternProjectrTypeName = ""; //工程文件类型


    /**
     * Names chosen in the works drawer grids. They are cleared only by the reset button.
     */
    private String ClothingCategoryName = ""; //适用人群分类
    private String GarmentGenderName = ""; //适用性别分类
    private String GarmentTypeName = ""; //板型分类


    /**
     * Only zixun mode reacts, because its request path depends on login state. onRefresh sets the
     * page to 1 again when the network is up.
     */
    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        if (event.getTag().equals("loginsuccess")) {
            if (type.equals(ZIXUN)) {
                mCurrentPage = 1;
                twinklingRefresh.startRefresh();
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_homerecommend;
    }

    /**
     * Needs the "title" and "data" extras. The presenter and list adapter are set up before
     * startRefresh because onRefresh uses both.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle(getIntent().getExtras().getString("title"));
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        type = getIntent().getExtras().getString("data");
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();

        // Locked closed by default, so the right button cannot open the drawer in zixun mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //判断是那个分类
        if (type.equals(TUAN)) {
            searchBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            screenTopLayout.setVisibility(View.VISIBLE);
            tuanLayout.setVisibility(View.VISIBLE);
            screenTopLayout.setVisibility(View.VISIBLE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            initTuanGridView();
            toRequest(ApiContants.EventTags.DesignPatternCondition);
        } else if (type.equals(KUANSHI)) {
            searchBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            screenTopLayout.setVisibility(View.VISIBLE);
            sucaiLayout.setVisibility(View.VISIBLE);
            screenTopLayout.setVisibility(View.VISIBLE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            toRequest(ApiContants.EventTags.DesignWorksCondition);
        } else {
            searchBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Configures the pull-to-refresh and load-more views. The listener below is the single place
     * that starts list requests.
     */
    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Without a network connection nothing is cleared. Loading is stopped, and the
                // retry view is shown only when no items are on screen.
                if (NetHelper.isNetworkConnected(mContext)) {
                    // The list is emptied before the request, so the response's items replace the
                    // old ones rather than being added to them.
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    mCurrentPage = 1;
                    if (type.equals(ZIXUN)) {
                        toRequest(ApiContants.EventTags.SEARCHPICTURE);
                    } else if (type.equals(TUAN)) {
                        toRequest(ApiContants.EventTags.SEARCHPATTERN);
                    } else if (type.equals(KUANSHI)) {
                        toRequest(ApiContants.EventTags.SEARCHDESIGN);
                    }
                } else {
                    twinklingRefresh.finishAllLoad();
                    if (mResultList == null || mResultList.size() <= 0)
                        showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Unlike refresh, this does no network check. A failed request undoes the
                // increment in the exception callbacks.
                super.onLoadMore(refreshLayout);
                mCurrentPage += 1;
                if (type.equals(ZIXUN)) {
                    toRequest(ApiContants.EventTags.SEARCHPICTURE);
                } else if (type.equals(TUAN)) {
                    toRequest(ApiContants.EventTags.SEARCHPATTERN);
                } else if (type.equals(KUANSHI)) {
                    toRequest(ApiContants.EventTags.SEARCHDESIGN);
                }
            }
        });
    }


    @Override
    public void toRequest(int eventTag) {
        // Search is the keyword from the search screen followed by every tag of every selected
        // screen bean, with no separator, so keyword "k" and tags ["a","b"] and ["c"] give "kabc".
        // The key is left out when both are empty, and the endpoint depends on login state.
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
            // Page size is fixed at 30. UseType is always "1" for this request.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("pageSize", "30");
            hashMap.put("pageIndex", mCurrentPage + "");
            hashMap.put("UseType", "1");

            String value = searchStr;

            for (RecommendVIPZixunScreenBean screenBean : selectScreenBeans) {
                for (String s : screenBean.getTags()) {
                    value = value + s;
                }
            }
            if (!StringHelper.isEmpty(value)) {
                hashMap.put("Search", value);
            }


            // Logged-in users get a different path than guests; the query map is the same for
            // both.
            if (LoginMsgHelper.isLogin(mContext)) {
                iCommonRequestPresenter.requestGet(eventTag, mContext, "gallery/JalvoniaImage/Pagination", hashMap);
            } else {
                iCommonRequestPresenter.requestGet(eventTag, mContext, "gallery/JalvoniaImage/Elect/List", hashMap);
            }

        } else if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
            // Every filter key is sent even when empty, so an unfiltered request carries empty
            // values rather than missing keys.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("PageSize", "30");
            hashMap.put("PageIndex", "" + mCurrentPage);

            // The price fields live in the drawer layout added by initTuanGridView or
            // initSuCaiGridView. A field StringHelper treats as empty sends "". PriceUnit is "2"
            // when either field has text, for example min "10" and max empty give PriceMin "10",
            // PriceMax "" and PriceUnit "2".
            hashMap.put("PriceMin", StringHelper.isEmpty(((EditText) specLayout.findViewById(R.id.pirce_min_ed))) ? "" : ((EditText) specLayout.findViewById(R.id.pirce_min_ed)).getText().toString());
            hashMap.put("PriceMax", StringHelper.isEmpty(((EditText) specLayout.findViewById(R.id.pirce_max_ed))) ? "" : ((EditText) specLayout.findViewById(R.id.pirce_max_ed)).getText().toString());
            hashMap.put("PriceUnit", StringHelper.isEmpty(((EditText) specLayout.findViewById(R.id.pirce_min_ed))) && StringHelper.isEmpty(((EditText) specLayout.findViewById(R.id.pirce_max_ed))) ? "" : "2");
            hashMap.put("goodsDesignTypeName", PatternUserTypeName);
            hashMap.put("PatternTypeName", PatternTypeName);
            hashMap.put("PatternHueName", PatternColorTypeName);

            hashMap.put("AttachmentFormat", PatternProjectrTypeName);
            hashMap.put("Keyword", searchStr);


            // Only the flag of the most recently tapped sort item is used; the other two are
            // ignored.
            if (isScreenType == 1) {
                hashMap.put("Sequence", isTHot ? "7" : "6");
            } else if (isScreenType == 2) {
                hashMap.put("Sequence", isTNum ? "3" : "10");
            } else if (isScreenType == 3) {
                hashMap.put("Sequence", isTDate ? "8" : "9");
            } else {
                hashMap.put("Sequence", "7");
            }
            hashMap.put("isSelf", "true");
            hashMap.put("tagType", "4");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "search/DesignPattern", hashMap);
        } else if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
            // Works search uses the same price handling as the tuan branch, with the three garment
            // names as filters.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("PageSize", "30");
            hashMap.put("PriceMin", StringHelper.isEmpty(((EditText) specLayout.findViewById(R.id.pirce_min_ed))) ? "" : ((EditText) specLayout.findViewById(R.id.pirce_min_ed)).getText().toString());
            hashMap.put("PriceMax", StringHelper.isEmpty(((EditText) specLayout.findViewById(R.id.pirce_max_ed))) ? "" : ((EditText) specLayout.findViewById(R.id.pirce_max_ed)).getText().toString());
            hashMap.put("PriceUnit", StringHelper.isEmpty(((EditText) specLayout.findViewById(R.id.pirce_min_ed))) && StringHelper.isEmpty(((EditText) specLayout.findViewById(R.id.pirce_max_ed))) ? "" : "2");

            hashMap.put("ClothingCategoryName", ClothingCategoryName);
            hashMap.put("GarmentGenderName", GarmentGenderName);
            hashMap.put("GarmentTypeName", GarmentTypeName);
            hashMap.put("isSelf", "true");
            hashMap.put("Keyword", searchStr);
            // Sequence is added only for sort types 0 and 1, so after a reset or before any sort
            // tap the key is absent.
            if (isScreenType == 0) {
                hashMap.put("Sequence", "0");
            } else if (isScreenType == 1) {
                hashMap.put("Sequence", isCHot ? "7" : "6");
            }
            hashMap.put("tagType", "4");

            hashMap.put("PageIndex", "" + mCurrentPage);
            iCommonRequestPresenter.requestGet(eventTag, mContext, "search/DesignWorks", hashMap);
        } else if (eventTag == ApiContants.EventTags.APPDESIGENTOOL) {
            // Condition and tool requests show a progress dialog, which is closed by the response
            // or failure callbacks.
            showProgress();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "AddedService/Permission/app/design", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.APPDESIGENTOOL) {
            showProgress();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "AddedService/Permission/app/design", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.DesignPatternCondition) {
            showProgress();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "http://api.fashionhub.example/center/designPatternCondition", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.DesignWorksCondition) {
            showProgress();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "http://api.fashionhub.example/center/designWorksCondition", new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // Highlight tags are stripped from the whole raw response before any parsing, so item text
        // shows without that markup.
        result = result.replaceAll("<em>", "").replaceAll("</em>", "");
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {   //资源区的加载
            // Picture results sit under content.list, while pattern and works results sit under
            // content.result. Items are appended, for example 30 on page 1 and 30 more on page 2
            // give 60.
            mResultList.addAll(new JsonHelper<>(HomeRecommendBean.class).getDatas(result, "content", "list"));
            adapter.notifyDataSetChanged();
        } else if (eventTag == ApiContants.EventTags.SEARCHPATTERN) { //团战区的加载
            mResultList.addAll(new JsonHelper<>(HomeRecommendBean.class).getDatas(result, "content", "result"));
            adapter.notifyDataSetChanged();
            // Also notifies the tuan grids. This does nothing in other modes because those
            // adapters are null there.
            updateTuanGridView();
        } else if (eventTag == ApiContants.EventTags.SEARCHDESIGN) { //素材区的加载
            mResultList.addAll(new JsonHelper<>(HomeRecommendBean.class).getDatas(result, "content", "result"));
            adapter.notifyDataSetChanged();
        } else if (eventTag == ApiContants.EventTags.APPDESIGENTOOL) {
            // Parses the tool permission data and opens the design dialog with it.
            DesignToolBean baseBean = new JsonHelper<>(DesignToolBean.class).getData(result, "content");
            DesigenToolHelper.showDesigenDialog(mContext, baseBean);
        } else if (eventTag == ApiContants.EventTags.DesignPatternCondition) {
            // Fills the four tuan option lists without clearing them first, since they are loaded
            // only once. goodsDesignTypeName entries are objects whose "value" field is kept; the
            // other arrays hold plain strings.
            dimissProgressSuccess();
            try {
                JSONObject jsonObject = new JSONObject(result);
                for (int i = 0; i < jsonObject.getJSONObject("content").getJSONArray("patternTypeName").length(); i++) {
                    tuanScreenList.add(jsonObject.getJSONObject("content").getJSONArray("patternTypeName").getString(i));
                }
                for (int i = 0; i < jsonObject.getJSONObject("content").getJSONArray("goodsDesignTypeName").length(); i++) {
                    tuanUserScreenList.add(jsonObject.getJSONObject("content").getJSONArray("goodsDesignTypeName").getJSONObject(i).getString("value"));
                }
                for (int i = 0; i < jsonObject.getJSONObject("content").getJSONArray("patternHueName").length(); i++) {
                    tuanColorScreenList.add(jsonObject.getJSONObject("content").getJSONArray("patternHueName").getString(i));
                }
                for (int i = 0; i < jsonObject.getJSONObject("content").getJSONArray("attachmentFormat").length(); i++) {
                    tuanProjectScreenList.add(jsonObject.getJSONObject("content").getJSONArray("attachmentFormat").getString(i));
                }
                // If any key is missing, the JSONException skips this line. The lists then keep
                // what was added before the failure and the grids are not notified.
                updateTuanGridView();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventTag == ApiContants.EventTags.DesignWorksCondition) {
            // Unlike tuan mode, the works grids are built only here after parsing. A parse failure
            // therefore leaves the sucai adapters null and the drawer without grids.
            dimissProgressSuccess();
            try {
                JSONObject jsonObject = new JSONObject(result);
                for (int i = 0; i < jsonObject.getJSONObject("content").getJSONArray("GarmentGenderName").length(); i++) {
                    sucaiTypeScreenList.add(jsonObject.getJSONObject("content").getJSONArray("GarmentGenderName").getString(i));
                }
                for (int i = 0; i < jsonObject.getJSONObject("content").getJSONArray("GarmentTypeName").length(); i++) {
                    sucaiBanScreenList.add(jsonObject.getJSONObject("content").getJSONArray("GarmentTypeName").getString(i));
                }
                for (int i = 0; i < jsonObject.getJSONObject("content").getJSONArray("ClothingCategoryName").length(); i++) {
                    sucaiTuanScreenList.add(jsonObject.getJSONObject("content").getJSONArray("ClothingCategoryName").getString(i));
                }
                initSuCaiGridView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String result) {
        // A failed list request takes back its page increment. A load-more from page 2 to 3 that
        // fails returns to 2, and a failed refresh goes from 1 to 0, so the next load-more asks
        // for page 1.
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE || eventTag == ApiContants.EventTags.SEARCHPATTERN || eventTag == ApiContants.EventTags.SEARCHDESIGN) mCurrentPage -= 1;
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
            try {
                // Any exception from stopping the loading views is swallowed, so the toast below
                // still shows.
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        } else if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        } else if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        } else if (eventTag == ApiContants.EventTags.DesignPatternCondition) {
            dimissProgressFail();
        } else if (eventTag == ApiContants.EventTags.DesignWorksCondition) {
            dimissProgressFail();
        }
        // Shows the server's message for every tag, including the condition requests.
        showToast(result);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same page rollback as the server-error callback, applied to transport failures.
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE || eventTag == ApiContants.EventTags.SEARCHPATTERN || eventTag == ApiContants.EventTags.SEARCHDESIGN) mCurrentPage -= 1;
        if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        } else if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        } else if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        } else if (eventTag == ApiContants.EventTags.DesignPatternCondition) {
            dimissProgressFail();
        } else if (eventTag == ApiContants.EventTags.DesignWorksCondition) {
            dimissProgressFail();
        }
        // Shows the failure message whatever the tag.
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // When a request ends, the loading views are stopped for list tags and the progress dialog
        // is closed for condition tags.
        if (!isRequesting) {
            if (eventTag == ApiContants.EventTags.SEARCHPICTURE) {
                try {
                    twinklingRefresh.finishAllLoad();
                } catch (Exception e) {
                }
            } else if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
                try {
                    twinklingRefresh.finishAllLoad();
                } catch (Exception e) {
                }
            } else if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
                try {
                    twinklingRefresh.finishAllLoad();
                } catch (Exception e) {

                }
            } else if (eventTag == ApiContants.EventTags.DesignPatternCondition) {
                dimissProgressFail();
            } else if (eventTag == ApiContants.EventTags.DesignWorksCondition) {
                dimissProgressFail();
            }
        }
        // Set for every tag, so the right button stays inactive while any request, including a
        // condition request, is running.
        isRefreshing = isRequesting;

    }


    /**
     * Null checks are needed because these adapters exist only in tuan mode.
     */
    public void updateTuanGridView() {
        if (tuanUserAdapter != null) {
            tuanUserAdapter.notifyDataSetChanged();
        }
        if (tuanAdapter != null) {
            tuanAdapter.notifyDataSetChanged();
        }
        if (tuanColorAdapter != null) {
            tuanColorAdapter.notifyDataSetChanged();
        }
        if (tuanProjectAdapter != null) {
            tuanProjectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the tuan filter panel into the drawer and wires each grid to its option list. Taps
     * only record the chosen name; nothing is reloaded until submit.
     */
    public void initTuanGridView() {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_home_recommend_tuan_screen, null);
        specLayout.addView(view);
        tuanUserAdapter = new HomeRecommendGridAdapter(this, tuanUserScreenList);
        tuanAdapter = new HomeRecommendGridAdapter(this, tuanScreenList);
        tuanColorAdapter = new HomeRecommendGridAdapter(this, tuanColorScreenList);
        tuanProjectAdapter = new HomeRecommendGridAdapter(this, tuanProjectScreenList);
        ((NoGridView) view.findViewById(R.id.tuan_user_gridView)).setAdapter(tuanUserAdapter);
        ((NoGridView) view.findViewById(R.id.tuan_gridView)).setAdapter(tuanAdapter);
        ((NoGridView) view.findViewById(R.id.tuan_color_gridView)).setAdapter(tuanColorAdapter);
        ((NoGridView) view.findViewById(R.id.tuan_project_gridView)).setAdapter(tuanProjectAdapter);

        tuanUserAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                // Stores the name at the tapped position. It stays chosen until another tap or a
                // reset.
                PatternUserTypeName = tuanUserScreenList.get(postion);
            }
        });

        tuanAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                PatternTypeName = tuanScreenList.get(postion);
            }
        });

        tuanColorAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                PatternColorTypeName = tuanColorScreenList.get(postion);
            }
        });

        tuanProjectAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                PatternProjectrTypeName = tuanProjectScreenList.get(postion);
            }
        });
    }

    /**
     * Builds the works filter panel once its option lists are filled. The type grid sets
     * GarmentGenderName, the tuan grid sets ClothingCategoryName and the banxing grid sets
     * GarmentTypeName.
     */
    public void initSuCaiGridView() {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_home_recommend_sucai_screen, null);
        specLayout.addView(view);
        sucaiTypeAdapter = new HomeRecommendGridAdapter(this, sucaiTypeScreenList);

        ((NoGridView) view.findViewById(R.id.sucai_type_gridView)).setAdapter(sucaiTypeAdapter);
        sucaiTypeAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                GarmentGenderName = sucaiTypeScreenList.get(postion);
            }
        });

        sucaiTuanAdapter = new HomeRecommendGridAdapter(this, sucaiTuanScreenList);
        ((NoGridView) view.findViewById(R.id.sucai_tuan_type_gridView)).setAdapter(sucaiTuanAdapter);
        sucaiTuanAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                ClothingCategoryName = sucaiTuanScreenList.get(postion);
            }
        });

        sucaiBanAdapter = new HomeRecommendGridAdapter(this, sucaiBanScreenList);
        ((NoGridView) view.findViewById(R.id.sucai_banxing_gridView)).setAdapter(sucaiBanAdapter);
        sucaiBanAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                GarmentTypeName = sucaiBanScreenList.get(postion);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A keyword result needs both request code 100 and result code 1000. A screen result is
        // recognised by result code 10001 alone, and replaces the whole selection before
        // reloading.
        if (requestCode == 100 && resultCode == 1000) {
            searchStr = data.getExtras().getString("data");
            twinklingRefresh.startRefresh();
        } else if (resultCode == 10001) {
            selectScreenBeans.clear();
            // Expects the returned "data" extra to be a serializable collection of screen beans.
            // Its tags are joined into the picture search in toRequest.
            selectScreenBeans.addAll((Collection<? extends RecommendVIPZixunScreenBean>) data.getExtras().getSerializable("data"));
            twinklingRefresh.startRefresh();
        }
    }


    public void refreshListView() {
        // The adapter gets the same list instance and the mode, so later list changes only need
        // notifyDataSetChanged.
        adapter = new HomeRecommendAdapter(mContext, mResultList, type);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        //给StaggeredGridLayoutManager设置Item间隔线的消除策略
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Two vertical columns of uneven height.
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // List taps come back to this activity's itemClick.
        adapter.setItemClick(this);
    }

    /**
     * The zixun screen selections. They are sent to the screen picker, replaced from its result,
     * and their tags are added to the picture search text.
     */
    ArrayList<RecommendVIPZixunScreenBean> selectScreenBeans = new ArrayList<>();

    /**
     * The position is not used. Guests get a toast asking them to log in and are sent to the login
     * screen; logged-in users see an info dialog that only closes.
     */
    @Override
    public void itemClick(int postion) {
        if (!LoginMsgHelper.isLogin(mContext)) {
            Toast.makeText(mContext, "请登录后再操作", Toast.LENGTH_SHORT).show();
            CommonHelper.goActivity(mContext, LoginActivity.class);
        } else {
            new MaterialDialog.Builder(mContext)
                    .contentGravity(GravityEnum.CENTER)
                    .content("登录电脑端,浏览更多精彩资讯图片")
                    .positiveText("我知道了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the bound views are found only if the content view
        // has been set by then.
        ButterKnife.bind(this);

    }
}
