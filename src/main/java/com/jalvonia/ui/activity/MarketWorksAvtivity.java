/*
 * Shows a paged, sortable and filterable list of design works fetched from the server, either as a
 * two-column staggered grid or as a single column. A pull-to-refresh layout drives loading:
 * refresh clears the list and requests page 1, and load-more requests the next page. The presenter
 * answers through getRequestData, the two exception callbacks and isRequesting. A right-hand
 * drawer holds two grids: one picks a product type, and the other shows subtypes fetched for that
 * type; closing the drawer reloads the list. Sort buttons, the search screen's result and the
 * drawer all set fields that toRequest reads when it builds the next list request.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MarketWordsScreenBean;
import com.jalvonia.been.MarketWorksBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.MarketWorksAdapter;
import com.jalvonia.ui.adapter.MarketWorksGridAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.view.NoGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 创意作品 市场
 */
public class MarketWorksAvtivity extends BaseActivity implements ICommonViewUi {
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced whenever the list style changes. Every version wraps the same mResultList, so the
     * list is updated by clearing or appending to mResultList and notifying the current adapter.
     */
    MarketWorksAdapter adapter;
    /**
     * Holds every page loaded since the last refresh. It is cleared only by refresh or when the
     * drawer closes.
     */
    private ArrayList<MarketWorksBean> mResultList = new ArrayList<>();
    ICommonRequestPresenter iCommonRequestPresenter;

    @BindView(R.id.parent_gridView)
    NoGridView parentGridView;
    MarketWorksGridAdapter parentAdapter;

    @BindView(R.id.child_gridView)
    NoGridView childGridView;
    MarketWorksGridAdapter childAdapter;

    /**
     * Page number sent as PageIndex. Refresh resets it to 1, and load-more increments it before
     * requesting.
     */
    int mCurrentPage = 0;
    /**
     * Mirrors the last status reported to isRequesting; while it is true, the filter button does
     * not toggle the drawer.
     */
    boolean isRefreshing = false;

    private List<String> parentList = new ArrayList<>();
    /**
     * 0 means no product type filter. Otherwise it is the parent grid position plus one, e.g.
     * tapping the first entry gives 1, which is sent as ProductType.
     */
    int posType = 0;
    private List<MarketWordsScreenBean> marketWordsScreenBeanList = new ArrayList<>();
    /**
     * Subtype chosen in the child grid, or null when none is chosen; it is sent as
     * GoodsDesignTypeId.
     */
    private MarketWordsScreenBean marketWordsScreenBean;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.spec_layout)
    LinearLayout specLayout;
    @BindView(R.id.search_submit_btn)
    CardView searchSubmitBtn;
    @BindView(R.id.hot_item)
    LinearLayout hotItem;
    @BindView(R.id.pirce_item)
    LinearLayout pirceItem;
    @BindView(R.id.date_item)
    LinearLayout dateItem;
    @BindView(R.id.hot_icon)
    ImageView hotIcon;
    @BindView(R.id.pirce_icon)
    ImageView pirceIcon;
    @BindView(R.id.date_icon)
    ImageView dateIcon;
    /**
     * Selects the sort: 0 none, 1 heat, 2 price, 3 date. The matching boolean below picks the
     * direction.
     */
    private int isScreenType = 0;
    boolean isHot = false;
    boolean isPirce = false;
    boolean isDate = false;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;

    /**
     * 0 selects the staggered grid and 1 the linear list; the value is also passed to each new
     * adapter.
     */
    int listType = 0;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.screen_btn)
    ImageView screenBtn;
    @BindView(R.id.type_btn)
    ImageView typeBtn;
    @BindView(R.id.search_btn)
    ImageView searchBtn;
    /**
     * Keyword sent with every list request; it stays empty until the search screen returns one.
     */
    private String searchStr = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_marketworks;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Order matters here. The presenter, both grid adapters, the list adapter and the refresh
        // listener must all exist before startRefresh, because a refresh calls
        // adapter.notifyDataSetChanged and toRequest.
        setToolbarTitle("创意作品");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        initGridView();
        initHeader();
        refreshListView();
        // Triggers the first load through onRefresh, which fetches page 1.
        twinklingRefresh.startRefresh();
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer applies any filters picked in it by reloading from page 1.
                // The reload is skipped if a load is already running, so a second refresh is not
                // started on top of it.
                if (!twinklingRefresh.isRefreshing()) {
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    twinklingRefresh.startRefresh();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * 当布局文件中的控件被切换的时候对应的方法会被调用
     *
     * @param view 子控件对象
     */
    @OnClick({R.id.screen_btn, R.id.hot_item, R.id.pirce_item, R.id.date_item, R.id.search_submit_btn, R.id.type_btn, R.id.search_btn})
    public void click(View view) {
        // Toggling the drawer is ignored while a request is in flight, which matches the gesture
        // lock set in isRequesting.
        if (view.getId() == R.id.screen_btn) {
            if (!isRefreshing) {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }

            }

        } else if (view.getId() == R.id.hot_item) {
            pirceIcon.setImageResource(R.drawable.ic_order01);
            dateIcon.setImageResource(R.drawable.ic_order01);
            isHot = !isHot;
            if (isHot) {
                hotIcon.setImageResource(R.drawable.ic_order02);
            } else {
                hotIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 1;
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.pirce_item) {
            // Each sort item resets the icons to neutral, flips its own direction flag, records
            // its sort and reloads. E.g. the first price tap turns isPirce true, shows ic_order02
            // and sends Sequence 5; a second tap sends 4. Each flag keeps its value across
            // switches, so returning to a sort continues from its last direction.
            hotIcon.setImageResource(R.drawable.ic_order01);
            pirceIcon.setImageResource(R.drawable.ic_order01);
            dateIcon.setImageResource(R.drawable.ic_order01);
            isPirce = !isPirce;
            if (isPirce) {
                pirceIcon.setImageResource(R.drawable.ic_order02);
            } else {
                pirceIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 2;
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.date_item) {
            hotIcon.setImageResource(R.drawable.ic_order01);
            pirceIcon.setImageResource(R.drawable.ic_order01);
            dateIcon.setImageResource(R.drawable.ic_order01);
            isDate = !isDate;
            if (isDate) {
                dateIcon.setImageResource(R.drawable.ic_order02);
            } else {
                dateIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 3;
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.search_submit_btn) {
            // Clears both drawer selections, so the next request carries neither ProductType nor
            // GoodsDesignTypeId, and then reloads.
            parentAdapter.setSelectPostion(-1);
            childAdapter.setSelectPostion(-1);
            posType = 0;
            marketWordsScreenBean = null;
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.type_btn) {
            // Switching layout builds a new adapter over the same list, so loaded items stay
            // visible without a new request.
            if (listType == 0) {
                listType = 1;
                typeBtn.setImageResource(R.drawable.ic_array02);
                refreshListView2();
            } else {
                listType = 0;
                typeBtn.setImageResource(R.drawable.ic_array01);
                refreshListView();
            }
        } else if (view.getId() == R.id.search_btn) {
            // Passes the current keyword to the search screen; the answer comes back in
            // onActivityResult under request code 100.
            Bundle bundle = new Bundle();
            bundle.putString("data",  searchStr);
            CommonHelper.goActivityForResult(mContext, MarketSearchActivity.class, bundle, 100,false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 for request 100 is read for a keyword. Any other result leaves
        // searchStr and the list unchanged.
        if (requestCode==100&&resultCode== 1000){
            searchStr = data.getExtras().getString("data");
            twinklingRefresh.startRefresh();
        }
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        // Overscroll effects are off, while both refresh and load-more are on. The listener below
        // is the only place where list requests start.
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
                // A refresh always empties the list before requesting, so the new page 1 replaces
                // the old results instead of joining them.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.DESIGNSEARCH);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number is advanced before the request, and the exception callbacks step
                // it back if that page fails.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.DESIGNSEARCH);
            }
        });
    }

    @Override
    public void clickRefresh() {
        // Ignored while a refresh is running, so a retry tap cannot start a second one.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    private void initGridView() {
        parentList.add("服装设计");
        parentList.add("技术设计");
        parentList.add("图案设计");
        parentAdapter = new MarketWorksGridAdapter(mContext, parentList);
        parentGridView.setAdapter(parentAdapter);
        parentAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                // Picking a type loads its subtypes into the child grid and drops any earlier
                // subtype choice, since subtypes are fetched per type.
                posType = postion + 1;
                toRequest(ApiContants.EventTags.GOODSDESIGNTYPE);
                childAdapter.setSelectPostion(-1);
                marketWordsScreenBean = null;
            }
        });
        childAdapter = new MarketWorksGridAdapter(mContext, marketWordsScreenBeanList);
        childGridView.setAdapter(childAdapter);
        childAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                // Only records the choice; the list reloads when the drawer closes.
                marketWordsScreenBean = marketWordsScreenBeanList.get(postion);
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GOODSDESIGNTYPE) {
            // Subtype lookups show a blocking progress indicator and carry the type in the path,
            // so their parameter map stays empty.
            showProgress();
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "design/GoodsDesignType/list/" + posType, hashMap);
        } else if (eventTag == ApiContants.EventTags.DESIGNSEARCH) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Filters are added only when set, so a request without drawer choices carries just
            // paging, the keyword and an optional sort.
            if (posType != 0) {
                hashMap.put("ProductType", "" + posType);
            }
            if (marketWordsScreenBean != null) {
                hashMap.put("GoodsDesignTypeId", marketWordsScreenBean.getGoodsDesignTypeId());
            }
            hashMap.put("PageIndex", mCurrentPage + "");
            hashMap.put("PageSize", "20");
            hashMap.put("Keyword", searchStr);
            // With isScreenType 0, no Sequence parameter is sent.
            if (isScreenType == 1) {
                hashMap.put("Sequence", isHot ? "6" : "7");//按热度查询(降序:6,升序:7)
            } else if (isScreenType == 2) {
                hashMap.put("Sequence", isPirce ? "5" : "4");//按价格查询(降序:5,升序:4)
            } else if (isScreenType == 3) {
                hashMap.put("Sequence", isDate ? "8" : "9");//按时间查询(降序:8,升序:9)
            }
            iCommonRequestPresenter.requestGet(eventTag, mContext, "search/DesignProduct", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GOODSDESIGNTYPE) {
            dimissProgressSuccess();
            // The child grid's list is replaced rather than appended, so it shows only the
            // subtypes of the last type picked.
            marketWordsScreenBeanList.clear();
            List<MarketWordsScreenBean> list = new JsonHelper<MarketWordsScreenBean>(MarketWordsScreenBean.class).getDatas(result, "content");
            marketWordsScreenBeanList.addAll(list);
            childAdapter.notifyDataSetChanged();
        } else if (eventTag == ApiContants.EventTags.DESIGNSEARCH) {
            // The <em> tags in the raw response are removed before parsing, so item text is built
            // without them.
            String str = result.replaceAll("<em>", "");
            str = str.replaceAll("</em>", "");
            List<MarketWorksBean> list = new JsonHelper<MarketWorksBean>(MarketWorksBean.class).getDatas(str, "content", "result");
            // Results are appended, not replaced. Refresh has already emptied the list, so page 1
            // starts an empty list and later pages follow it.
            mResultList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.GOODSDESIGNTYPE) {
            dimissProgressFail();
        } else if (eventTag == ApiContants.EventTags.DESIGNSEARCH && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.GOODSDESIGNTYPE) {
            dimissProgressFail();
        } else if (eventTag == ApiContants.EventTags.DESIGNSEARCH && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (!status) {
            // Ends both the refresh and the load-more animations whenever any request finishes,
            // ignoring exceptions from that call.
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {

            }
        }
        isRefreshing = status;
        if (eventTag == ApiContants.EventTags.DESIGNSEARCH) {
            // The drawer is locked closed against gestures while a 743 request runs. Afterwards
            // it accepts swipes again.
            if (isRefreshing) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    public void refreshListView() {
        // Two-column staggered grid. Gap handling is off, so items are not moved between columns
        // to fill gaps.
        adapter = new MarketWorksAdapter(mContext, mResultList, listType);
        recyclerView.setAdapter(adapter);
        //交错网格布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void refreshListView2() {
        adapter = new MarketWorksAdapter(mContext, mResultList, listType);
        recyclerView.setAdapter(adapter);
        // Single-column vertical list, used when listType is 1.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }
}
