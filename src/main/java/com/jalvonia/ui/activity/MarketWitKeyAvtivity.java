/*
 * Shows a paged, filterable list of service listings fetched from the "search/WitKeyGoods"
 * endpoint. The filters are a category picked from a popup under the title, three sort toggles, a
 * price range and a province/city/area choice in a right-side drawer, and a keyword returned from
 * MarketSearchActivity. Every filter change calls twinklingRefresh.startRefresh(), whose onRefresh
 * listener clears the list, sets the page to 1 and calls toRequest. toRequest reads the current
 * filter fields into a query map. The presenter then calls back getRequestData to append parsed
 * rows, and isRequesting to stop the loading animations and lock or unlock the drawer. The region
 * grids read from province, city and county lists that initCityData builds from cached JSON.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.CityBean;
import com.jalvonia.been.MarketWitkeyBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.MarketWitkeyAdapter;
import com.jalvonia.ui.adapter.MarketWitkeyGridAdapter;
import com.jalvonia.ui.dialog.WindowsMarkewitkey;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.NoGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ICommonViewUi so the presenter created in initViewsAndEvents can call toRequest,
 * getRequestData, isRequesting and the two exception hooks back on this activity.
 */
public class MarketWitKeyAvtivity extends BaseActivity implements ICommonViewUi {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.search_submit_btn)
    LinearLayout searchSubmitBtn;
    @BindView(R.id.screen_btn)
    ImageView screenBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.hot_item)
    LinearLayout hotItem;
    @BindView(R.id.hot_icon)
    ImageView hotIcon;
    @BindView(R.id.pirce_item)
    LinearLayout pirceItem;
    @BindView(R.id.pirce_icon)
    ImageView pirceIcon;
    @BindView(R.id.date_item)
    LinearLayout dateItem;
    @BindView(R.id.date_icon)
    ImageView dateIcon;
    @BindView(R.id.pirce_min_ed)
    EditText pirceMinEd;
    @BindView(R.id.pirce_max_ed)
    EditText pirceMaxEd;
    @BindView(R.id.province_gridView)
    NoGridView provinceGridView;
    @BindView(R.id.city_gridView)
    NoGridView cityGridView;
    @BindView(R.id.area_gridView)
    NoGridView areaGridView;

    @BindView(R.id.spec_layout)
    LinearLayout specLayout;
    @BindView(R.id.reset_btn)
    TextView resetBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;


    /**
     * Replaced by refreshListView or refreshListView2 whenever the layout switches; every instance
     * is built over the same mResultList.
     */
    MarketWitkeyAdapter adapter;

    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Single backing list for the results: onRefresh clears it and getRequestData appends to it,
     * so pages accumulate until the next refresh.
     */
    private ArrayList<MarketWitkeyBean> mResultList = new ArrayList<>();

    @BindView(R.id.right_btn)
    ImageView rightBtn;

    @BindView(R.id.title_icon)
    ImageView titleIcon;
    /**
     * Stays 0 until the first onRefresh sets it to 1; onLoadMore increments it, and the exception
     * callbacks roll it back for pages above 1.
     */
    int mCurrentPage = 0;
    /**
     * Mirrors the presenter's in-flight flag from isRequesting; the screen button ignores taps
     * while it is true.
     */
    boolean isRefreshing = false;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_marketwitkey;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("摄影服务");
        // Category 1 matches the title set just above; this value is sent as WitKeyTypeId.
        posType = 1;
        // The presenter must exist before startRefresh below, because onRefresh goes straight to
        // toRequest.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        initCityData();
        initGridView();
        initHeader();
        // listType starts at 0, so the first layout is the two-column grid; this also creates the
        // adapter that onRefresh notifies.
        refreshListView();
        // Fires the onRefresh listener registered in initHeader, which loads page 1 with the
        // default filters.
        twinklingRefresh.startRefresh();
    }


    /**
     * Parses the cached region tree stored under "CITRGETALLJSON" and reads three levels from it.
     * It fills provinces, cityMap keyed by province id and areaMap keyed by city id, which the
     * grid click handlers read. Ids go through Integer.parseInt, so a non-numeric PId throws
     * NumberFormatException.
     */
    private void initCityData() {

        String json = PreferenceHelper.getPrefString(this, "CITRGETALLJSON", "");
        CityBean cityBean = new JsonHelper<>(CityBean.class).getData(json, "content");
        for (CityBean.ChildrenListBeanXX childrenListBean : cityBean.getChildrenList()) {
            Province province = new Province();
            province.id = Integer.parseInt(childrenListBean.getPId());
            province.name = childrenListBean.getFName();
            provinces.add(province);
            // This local list shadows the citys field; each province gets its own list, stored in
            // cityMap, not in the list that backs the city grid.
            List<City> citys = new ArrayList<>();
            for (CityBean.ChildrenListBeanXX.ChildrenListBeanX cityList : childrenListBean.getChildrenList()) {
                City city = new City();
                city.id = Integer.parseInt(cityList.getPId());
                city.name = cityList.getFName();
                city.province_id = Integer.parseInt(childrenListBean.getPId());
                citys.add(city);
                // This local list likewise shadows the areas field; it is stored in areaMap under
                // the city id.
                List<County> areas = new ArrayList<>();
                for (CityBean.ChildrenListBeanXX.ChildrenListBeanX.ChildrenListBean area : cityList.getChildrenList()) {
                    County county = new County();
                    county.id = Integer.parseInt(area.getPId());
                    county.name = area.getFName();
                    county.city_id = Integer.parseInt(cityList.getPId());
                    areas.add(county);
                }
                areaMap.put(Integer.parseInt(cityList.getPId()), areas);
            }
            cityMap.put(Integer.parseInt(childrenListBean.getPId()), citys);
        }
    }

    /**
     * Category id chosen in the title popup; the default 0 is replaced with 1 in
     * initViewsAndEvents before any request.
     */
    int posType = 0;

    @OnClick({R.id.screen_btn
            , R.id.hot_item, R.id.pirce_item, R.id.date_item, R.id.type_btn
            , R.id.reset_btn, R.id.submit_btn, R.id.title_icon, R.id.title_tv, R.id.search_btn})
    public void click(View view) {
        if (view.getId() == R.id.screen_btn) {
            // Toggling the drawer is blocked during a request; isRequesting also locks the drawer
            // closed at that time.
            if (!isRefreshing) {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else
                    drawerLayout.openDrawer(Gravity.RIGHT);
            }
        } else if (view.getId() == R.id.hot_item) {
            // Hot sort: the first tap sets isHot true, shows ic_order02 and sends Sequence "6";
            // the next tap sends "7". The other two icons go back to the neutral ic_order01.
            isScreenType = 1;
            pirceIcon.setImageResource(R.drawable.ic_order01);
            dateIcon.setImageResource(R.drawable.ic_order01);
            isHot = !isHot;
            if (isHot) {
                hotIcon.setImageResource(R.drawable.ic_order02);
            } else {
                hotIcon.setImageResource(R.drawable.ic_order03);
            }
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.pirce_item) {
            // Price sort works like hot sort: isPirce true sends Sequence "5", false sends "4".
            isScreenType = 2;
            hotIcon.setImageResource(R.drawable.ic_order01);
            pirceIcon.setImageResource(R.drawable.ic_order01);
            dateIcon.setImageResource(R.drawable.ic_order01);
            isPirce = !isPirce;
            if (isPirce) {
                pirceIcon.setImageResource(R.drawable.ic_order02);
            } else {
                pirceIcon.setImageResource(R.drawable.ic_order03);
            }
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.date_item) {
            // Date sort: isDate true sends Sequence "8", false sends "9".
            isScreenType = 3;
            hotIcon.setImageResource(R.drawable.ic_order01);
            pirceIcon.setImageResource(R.drawable.ic_order01);
            dateIcon.setImageResource(R.drawable.ic_order01);
            isDate = !isDate;
            if (isDate) {
                dateIcon.setImageResource(R.drawable.ic_order02);
            } else {
                dateIcon.setImageResource(R.drawable.ic_order03);
            }
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.reset_btn) {
            // Reset clears the price range and the region, and hides the city and area sections,
            // leaving only provinces visible; the keyword and sort state are kept.
            pirceMinEd.setText("");
            pirceMaxEd.setText("");
            selectProvince = null;
            selectCity = null;
            selectArea = null;
            areaAdapter.setSelectPostion(-1);
            cityAdapter.setSelectPostion(-1);
            provinceAdapter.setSelectPostion(-1);

            areaTv.setVisibility(View.GONE);
            areaGridView.setVisibility(View.GONE);
            cityTv.setVisibility(View.GONE);
            cityGridView.setVisibility(View.GONE);

            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.submit_btn) {
            // Submit only refreshes, because toRequest reads the drawer inputs when the request is
            // built; edits have no effect until a refresh.
            twinklingRefresh.startRefresh();
        } else if (view.getId() == R.id.title_tv || view.getId() == R.id.title_icon) {
            // The popup opens at the current category; choosing the same position does nothing,
            // and choosing another one updates the title and reloads from page 1.
            new WindowsMarkewitkey(mContext, posType, new IRecyclerItemClickListener() {
                @Override
                public void itemClick(int postion) {
                    if (posType != postion) {
                        posType = postion;
                        if (postion == 1)
                            setToolbarTitle("摄影服务");
                        else if (postion == 2)
                            setToolbarTitle("模特服务");
                        if (postion == 3)
                            setToolbarTitle("文案创意");
                        if (postion == 4)
                            setToolbarTitle("美工设计");
                        twinklingRefresh.startRefresh();
                    }
                }
            }).show(titleTv);
        } else if (view.getId() == R.id.type_btn) {
            // listType switches between 0 (staggered grid) and 1 (single column); the adapter is
            // rebuilt over the existing results, so nothing is fetched again.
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
            // Passes the current keyword to the search screen; the reply comes back through
            // onActivityResult under request code 100.
            Bundle bundle = new Bundle();
            bundle.putString("data", searchStr);
            CommonHelper.goActivityForResult(mContext, MarketSearchActivity.class, bundle, 100, false);
        }
    }

    /**
     * 0 means no sort was chosen, and then toRequest sends no Sequence parameter.
     */
    private int isScreenType = 0;//筛选条件
    boolean isHot = false;
    boolean isPirce = false;
    boolean isDate = false;

    @BindView(R.id.type_btn)
    ImageView typeBtn;
    int listType = 0;

    /**
     * Always sent as Keyword, so an empty string means no keyword filter.
     */
    private String searchStr = "";//搜索关键字

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 for request 100 is accepted; the returned keyword replaces the old
        // one and reloads page 1.
        if (requestCode == 100 && resultCode == 1000) {
            searchStr = data.getExtras().getString("data");
            twinklingRefresh.startRefresh();
        }
    }

    /**
     * Installs the custom header and footer views and enables both pull-to-refresh and load-more.
     * The listener below holds the paging logic that every startRefresh call goes through.
     */
    private void initHeader() {
        HeaderLoadView headerViewContent = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerViewContent);
        BottomLoadView loadView = new BottomLoadView(mContext);
        twinklingRefresh.setBottomView(loadView);
        // 设置下拉刷新
        //是否启用回弹
        twinklingRefresh.setOverScrollRefreshShow(false);
        //底部是否回弹
        twinklingRefresh.setOverScrollBottomShow(false);
        //是否启用加载更多
        twinklingRefresh.setEnableLoadmore(true);
        // 是否启用下拉刷新
        twinklingRefresh.setEnableRefresh(true);
        //启用手指跟随
        twinklingRefresh.setDigestMotionEvent(true);
        //是否搞掉释放动作
        twinklingRefresh.setDoneCareMotionEvent(true);

        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is cleared before the request so the new query's rows are not appended
                // to the old ones; when offline, the animation is stopped and the retry view is
                // shown instead.
                super.onRefresh(refreshLayout);
                //下拉刷新
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.WITKEYSEARCH);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                mCurrentPage++;
                toRequest(ApiContants.EventTags.WITKEYSEARCH);
            }
        });
    }

    @Override
    //重试请求
    public void clickRefresh() {
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }


    /**
     * These three field lists back the province, city and area grids; the adapters keep these
     * references, so contents are replaced in place with clear and addAll.
     */
    List<Province> provinces = new ArrayList<>();
    List<City> citys = new ArrayList<>();
    List<County> areas = new ArrayList<>();

    /**
     * Built once by initCityData; cityMap maps a province id to its cities and areaMap maps a city
     * id to its counties.
     */
    HashMap<Integer, List<City>> cityMap = new HashMap<Integer, List<City>>();
    HashMap<Integer, List<County>> areaMap = new HashMap<Integer, List<County>>();

    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.province_tv)
    TextView provinceTv;

    MarketWitkeyGridAdapter provinceAdapter, cityAdapter, areaAdapter;
    /**
     * Region filters sent by name in toRequest; null sends an empty string.
     */
    Province selectProvince;//选择省
    City selectCity;//选择市
    County selectArea;//选择区

    /**
     * Builds the three cascading grids. The province and city listeners use cityAdapter and
     * areaAdapter, which are assigned further down; this works because clicks can only arrive
     * after this method returns.
     */
    private void initGridView() {

        provinceAdapter = new MarketWitkeyGridAdapter<Province>(mContext, provinces);
        provinceGridView.setAdapter(provinceAdapter);
        provinceAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                cityTv.setVisibility(View.VISIBLE);
                cityGridView.setVisibility(View.VISIBLE);
                // Only a different province reloads the cities and clears the city and area
                // choices; tapping the selected province again just reshows the city section and
                // keeps the current city.
                if (selectProvince == null || selectProvince.id != provinces.get(postion).id) {
                    citys.clear();
                    citys.addAll(cityMap.get(provinces.get(postion).id));
                    cityAdapter.notifyDataSetChanged();
                    selectProvince = provinces.get(postion);
                    selectCity = null;
                    selectArea = null;
                    cityAdapter.setSelectPostion(-1);
                    areaAdapter.setSelectPostion(-1);

                    areaTv.setVisibility(View.GONE);
                    areaGridView.setVisibility(View.GONE);
                }
            }
        });

        cityAdapter = new MarketWitkeyGridAdapter<City>(mContext, citys);
        cityGridView.setAdapter(cityAdapter);
        cityAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                areaTv.setVisibility(View.VISIBLE);
                areaGridView.setVisibility(View.VISIBLE);
                // As with provinces, only a different city reloads the county list and replaces
                // selectCity; selectArea is not cleared here.
                if (selectCity == null || selectCity.id != citys.get(postion).id) {
                    areas.clear();
                    areas.addAll(areaMap.get(citys.get(postion).id));
                    areaAdapter.notifyDataSetChanged();
                    selectCity = citys.get(postion);
                }
                // The areas field is never null, so this check hides the area section when the
                // chosen city has no counties.
                if (areas == null || areas.size() == 0) {
                    areaTv.setVisibility(View.GONE);
                    areaGridView.setVisibility(View.GONE);
                }
            }
        });

        areaAdapter = new MarketWitkeyGridAdapter<County>(mContext, areas);
        areaGridView.setAdapter(areaAdapter);
        areaAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                // Only records the choice; the list reloads when submit is tapped.
                selectArea = areas.get(postion);
            }
        });
    }


    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.WITKEYSEARCH) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("WitKeyTypeId", posType + "");
            hashMap.put("PageIndex", mCurrentPage + "");
            hashMap.put("PageSize", 20 + "");

            // Each price bound is added only when its field is non-empty.
            if (!StringHelper.isEmpty(pirceMaxEd)) {
                hashMap.put("PriceMax", pirceMaxEd.getText().toString());
            }
            if (!StringHelper.isEmpty(pirceMinEd)) {
                hashMap.put("PriceMin", pirceMinEd.getText().toString());
            }

            hashMap.put("Keyword", searchStr);//搜索条件

            hashMap.put("provinceName", selectProvince == null ? "" : selectProvince.name);
            hashMap.put("cityName", selectCity == null ? "" : selectCity.name);
            hashMap.put("areaName", selectArea == null ? "" : selectArea.name);

            if (isScreenType == 1) {
                hashMap.put("Sequence", isHot ? "6" : "7");
            } else if (isScreenType == 2) {
                hashMap.put("Sequence", isPirce ? "5" : "4");
            } else if (isScreenType == 3) {
                hashMap.put("Sequence", isDate ? "8" : "9");
            }
            iCommonRequestPresenter.requestGet(eventTag, mContext, "search/WitKeyGoods", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String data) {
        if (eventTag == ApiContants.EventTags.WITKEYSEARCH) {
            String json = data.replaceAll("<em>", "");
            json = json.replaceAll("</em>", "");
            JsonHelper<MarketWitkeyBean> jsonHelper = new JsonHelper<MarketWitkeyBean>(MarketWitkeyBean.class);
            mResultList.addAll(jsonHelper.getDatas(json, "content", "result"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String exception) {
        // A failed page above 1 steps mCurrentPage back, so the next load-more asks for the same
        // page again; for example, a failed page 2 sets it to 1 and the next load-more requests 2.
        // Page 1 is left as is because a refresh sets it anyway.
        if (eventTag == ApiContants.EventTags.GOODSDESIGNTYPE) {
            dimissProgressFail();
        } else if (eventTag == ApiContants.EventTags.WITKEYSEARCH && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String errorStr) {
        if (eventTag == ApiContants.EventTags.GOODSDESIGNTYPE) {
            dimissProgressFail();
        } else if (eventTag == ApiContants.EventTags.WITKEYSEARCH && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        if (!isRequesting) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {

            }
        }
        isRefreshing = isRequesting;
        if (isRefreshing) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }


    public void refreshListView() {
        adapter = new MarketWitkeyAdapter(mContext, mResultList, listType);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager sg = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two spans to
        // fill gaps.
        sg.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(sg);
    }

    public void refreshListView2() {
        adapter = new MarketWitkeyAdapter(mContext, mResultList, listType);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Single-column vertical list used when listType is 1.
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and wires the @OnClick ids to click.
        ButterKnife.bind(this);
    }
}
