/*
 * Shows one paged, pull-to-refresh list of trade listings for the market type passed in the
 * arguments, and keeps the keyword, price range and facet selections that filter it. Pulling down
 * resets to page 1 and pulling up asks for the next page, and both go through toRequest to the
 * search endpoint for that type. The presenter answers through getRequestData, which appends rows,
 * or through the exception callbacks, which step the page back. Facet options are built once from
 * the first response into specArray, which is handed out by transmitData and read back by
 * getSearchStr to form the query string. Search text comes from setSearchData and price bounds
 * from a "BINDINGUPDATE" event, and either one can start a new refresh.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TradingListItemBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IDataTransmitListener;
import com.jalvonia.listeners.ISearchDataListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.TradingListAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易中心
 */
public class TradingListFragment extends BaseFragment implements ICommonViewUi, ISearchDataListener, IDataTransmitListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    TradingListAdapter adapter;
    /**
     * Backing list shared with the adapter; a refresh clears it and each response appends to it,
     * so rows build up across pages.
     */
    ArrayList<TradingListItemBean> mResultList = new ArrayList<>();
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Page to request next; it is 0 until the first refresh sets it to 1, is incremented before
     * each load-more, and is stepped back when that request fails.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    int pageCount = 0;
    /**
     * Market type read from the arguments; it picks the endpoint, event tag and analytics name. A
     * value that matches none of the three makes refresh and load-more send nothing.
     */
    String type = "";
    /**
     * Makes onStart build the adapter and start the first refresh only once for this instance,
     * even across later stop/start cycles.
     */
    boolean isFirstLoad = true;
    String searchData ="";
    /**
     * Price bounds kept as strings; an empty bound is left out of the request.
     */
    String minPirce ="";
    String maxPirce ="";
    /**
     * Facet groups, each a map with facet_fields, facet_fieldsName and facet_result. The
     * facet_result entry is a list of option maps, each holding a name and a select flag of "0" or
     * "1".
     */
    ArrayList<Map<String,Object>> specArray = new ArrayList<>();

    @Override
    protected void onFirstUserVisible() {
        if (type.equals(Contants.MarketType.MATERIAL)){
            MaCatHelper.cat("view-material-reward-list");
        }else if (type.equals(Contants.MarketType.FACTORY)){
            MaCatHelper.cat("view-dress-reward-list");
        }else if (type.equals(Contants.MarketType.DESIGNER)){
            MaCatHelper.cat("view-design-reward-list");
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is set before startRefresh so that getRequestData, which calls
        // adapter.notifyDataSetChanged, has an adapter when the first page arrives.
        if (isAdded() && isFirstLoad) {
            refreshListView();
            twinklingRefresh.startRefresh();
            isFirstLoad = false;
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext,this);
        // Requires arguments that hold the type under "data"; if getArguments returns null, this
        // line throws.
        type = getArguments().getString("data");
        initHeader();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // The result is a comma-separated string. Its first field picks the list it applies to and
        // the next two are the minimum and maximum price, so "0,10,50" sets a range of 10 to 50 on
        // the material list.
        if (postResult.getTag().equals("BINDINGUPDATE")){
            int pos = Integer.parseInt(postResult.getResult().toString().split(",")[0]);
            // The search analytics tag is logged for any position, before the position is matched
            // to this list's type.
            if (type.equals(Contants.MarketType.MATERIAL)){
                MaCatHelper.cat("do-material-search");
            }else if (type.equals(Contants.MarketType.FACTORY)){
                MaCatHelper.cat("do-dress-search");
            }else if (type.equals(Contants.MarketType.DESIGNER)){
                MaCatHelper.cat("do-design-search");
            }

            // Position 0 applies only to the material list, 1 to the designer list and 2 to the
            // factory list; every other combination leaves the bounds alone and starts no refresh.
            if (pos == 0){
                if (type.equals(Contants.MarketType.MATERIAL)){
                    try {
                        // The -1 limit keeps trailing empty fields, so "0,10," gives an empty
                        // maximum that clears the upper bound. When fields are missing, the
                        // exception is swallowed and any bound not yet reached keeps its old
                        // value.
                        minPirce = postResult.getResult().toString().split(",", -1)[1];
                        maxPirce = postResult.getResult().toString().split(",", -1)[2];
                    }catch (Exception e){}
                    twinklingRefresh.startRefresh();
                }
            }else if (pos == 1){
                if (type.equals(Contants.MarketType.DESIGNER)){
                    try {
                        minPirce = postResult.getResult().toString().split(",", -1)[1];
                        maxPirce = postResult.getResult().toString().split(",", -1)[2];
                    }catch (Exception e){}
                    twinklingRefresh.startRefresh();
                }
            }else if (pos == 2){
                if (type.equals(Contants.MarketType.FACTORY)){
                    try {
                        minPirce = postResult.getResult().toString().split(",", -1)[1];
                        maxPirce = postResult.getResult().toString().split(",", -1)[2];
                    }catch (Exception e){}
                    twinklingRefresh.startRefresh();
                }
            }
        }
    }

    /**
     * 初始化下拉刷新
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
                // Clearing the list and notifying first keeps the adapter in step with the emptied
                // list before page 1 is requested.
                mResultList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mCurrentPage = 1;
                if (NetHelper.isNetworkConnected(mContext)) {
                    if (type.equals(Contants.MarketType.MATERIAL)) {
                        toRequest(ApiContants.EventTags.BINDDINGMATERIALSEARC);
                    } else if (type.equals(Contants.MarketType.FACTORY)) {
                        toRequest(ApiContants.EventTags.BINDDINGCOSTUMESEARC);
                    } else if (type.equals(Contants.MarketType.DESIGNER)) {
                        toRequest(ApiContants.EventTags.BINDDINGDESIGNSEARC);
                    }
                } else {
                    // When offline the spinner is stopped here, because no request will reach
                    // isRequesting to stop it.
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // There is no network check here; a failed request rolls the page back through the
                // exception callbacks.
                mCurrentPage++;
                if (type.equals(Contants.MarketType.MATERIAL)) {
                    toRequest(ApiContants.EventTags.BINDDINGMATERIALSEARC);
                } else if (type.equals(Contants.MarketType.FACTORY)) {
                    toRequest(ApiContants.EventTags.BINDDINGCOSTUMESEARC);
                } else if (type.equals(Contants.MarketType.DESIGNER)) {
                    toRequest(ApiContants.EventTags.BINDDINGDESIGNSEARC);
                }
            }
        });
    }

    @Override
    public void clickRefresh() {
        // Ignored while a refresh is running, so a second request is not started on top of it.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Each branch sends the page, a page size of 20, the keyword and any non-empty price
        // bounds as parameters. The facet selections go into the URL itself, after the question
        // mark.
        if (eventTag == ApiContants.EventTags.BINDDINGMATERIALSEARC){
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("PageIndex", mCurrentPage + "");
            hashMap.put("PageSize", "20");
            hashMap.put("Keyword", searchData);
            if (!StringHelper.isEmpty(minPirce)){
                hashMap.put("PriceMin", minPirce);
            }
            if (!StringHelper.isEmpty(maxPirce)){
                hashMap.put("PriceMax",maxPirce);
            }
            String url = "search/MaterialReward?"+getSearchStr();
            iCommonRequestPresenter.requestGet(eventTag, mContext, url, hashMap);
        } else if (eventTag == ApiContants.EventTags.BINDDINGCOSTUMESEARC){
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("PageIndex", mCurrentPage + "");
            hashMap.put("PageSize", "20");
            if (!StringHelper.isEmpty(minPirce)){
                hashMap.put("PriceMin", minPirce);
            }
            if (!StringHelper.isEmpty(maxPirce)){
                hashMap.put("PriceMax",maxPirce);
            }
            hashMap.put("Keyword", searchData);
            String url = "search/CostumeReward?"+getSearchStr();
            iCommonRequestPresenter.requestGet(eventTag, mContext, url, hashMap);
        } else if (eventTag == ApiContants.EventTags.BINDDINGDESIGNSEARC){
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("PageIndex", mCurrentPage + "");
            hashMap.put("PageSize", "20");
            if (!StringHelper.isEmpty(minPirce)){
                hashMap.put("PriceMin", minPirce);
            }
            if (!StringHelper.isEmpty(maxPirce)){
                hashMap.put("PriceMax",maxPirce);
            }
            hashMap.put("Keyword", searchData);
            String url = "search/DesignReward?"+getSearchStr();
            iCommonRequestPresenter.requestGet(eventTag, mContext, url, hashMap);
        }
    }

    /**
     * Builds "field=option&" for every selected option of every facet, keeping the trailing
     * ampersand; Color with red and blue selected gives "Color=red&Color=blue&". A facet with no
     * options ends the loop early and returns only what earlier facets produced. Every option map
     * needs a select entry.
     */
    public String getSearchStr(){
        if (specArray == null || specArray.size() == 0){
            return "";
        }
        String searchStr = "";
        for (Map<String,Object>specmap : specArray){
            ArrayList<Map<String,String>> arrayList = (ArrayList<Map<String, String>>) specmap.get("facet_result");
            String key = (String) specmap.get("facet_fields");
            int  i = 0;
            String value = "";
            if(arrayList==null || arrayList.size()==0){
                return searchStr;
            }
            for (Map<String,String>map:arrayList){
                if (map.get("select").equals("1")){
                    value = value+key+"="+map.get("name")+"&";
                    i++;
                }
            }
            searchStr = searchStr+value;
        }

        return searchStr;
    }

    /**
     * Finds the first facet that has key among its values and returns its selected options in the
     * same "key=name&" form, with the trailing ampersand kept. It returns an empty string when
     * there are no facets or no facet matches.
     */
    public String getSelectValue(String key, String field){
        if (specArray == null || specArray.size() ==0){
            return "";
        }
        Map<String,Object> selectMap = new HashMap<>();
        for (Map<String,Object> map:specArray){
            if (map.containsValue(key)){
                selectMap = map;
                break;
            }
        }
        ArrayList<Map<String,String>> arrayList = (ArrayList<Map<String, String>>) selectMap.get("facet_result");
        Map<String,Object> selectValue = new HashMap<>();
        int i = 0;
        if (arrayList == null){
            return "";
        }
        String value = "";
        for (Map<String,String> map:arrayList){
            if (map.get("select").equals("1")){
                value = value+key+"="+map.get("name")+"&";
                i++;
            }
        }
        selectValue.put(key,StringHelper.isEmpty(value)? "":value.substring(0,value.length()-1));
        return value;

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.BINDDINGMATERIALSEARC){
            // All three tags parse the same content.result array and append it, so a refresh
            // relies on onRefresh having cleared the list first.
            mResultList.addAll(new JsonHelper<>(TradingListItemBean.class).getDatas(result, "content","result"));
            adapter.notifyDataSetChanged();
            // Called for every page, but initSpec fills specArray only while it is empty. Facets
            // therefore come from the first response, and selections survive later pages and
            // refreshes.
            initSpec(result);
        }else if (eventTag == ApiContants.EventTags.BINDDINGCOSTUMESEARC){
            mResultList.addAll(new JsonHelper<>(TradingListItemBean.class).getDatas(result, "content","result"));
            adapter.notifyDataSetChanged();
            initSpec(result);
        }else if (eventTag == ApiContants.EventTags.BINDDINGDESIGNSEARC){
            mResultList.addAll(new JsonHelper<>(TradingListItemBean.class).getDatas(result, "content","result"));
            adapter.notifyDataSetChanged();
            initSpec(result);
        }
    }

    /**
     * Copies facets from content.facet into specArray, skipping the three shop-address fields and
     * any facet whose facet_result object is empty. Each facet_result key becomes an option with
     * select "0", and the values under those keys are not kept. On a JSON error, groups added
     * before it stay in place.
     */
    private void initSpec(String result) {
        try {
            if (specArray == null || specArray.size() <= 0){
                specArray.clear();
                JSONObject jsonObject = new JSONObject(result);
                int i = 0;
                while (i < jsonObject.getJSONObject("content").getJSONArray("facet").length()){
                    JSONObject json = jsonObject.getJSONObject("content").getJSONArray("facet").getJSONObject(i);
                    if (!json.getString("facet_fields").equals("ShopAddressCity")&&!(json.getString("facet_fields").equals("ShopAddressProvince")|json.getString("facet_fields").equals("ShopAddressCityName"))){
                       if (json.getJSONObject("facet_result").length()!=0){
                            Map<String,Object> hashMap = new HashMap<>();
                            hashMap.put("facet_fields",json.getString("facet_fields"));
                            hashMap.put("facet_fieldsName",json.getString("facet_fieldsName"));
                            ArrayList<Map<String,String>> arrayList = new ArrayList<>();
                            Iterator iterator = json.getJSONObject("facet_result").keys();
                            while (iterator.hasNext()){
                                Map<String,String> map = new HashMap<>();
                                //获取key
                                String key = iterator.next().toString();
                                map.put("name",key);
                                map.put("select","0");
                                arrayList.add(map);
                            }
                            hashMap.put("facet_result",arrayList);
                            specArray.add(hashMap);
                        }
                    }
                    i++;
                }

            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Steps back the page that failed so the next load-more asks for it again; page 1 is never
        // lowered, so a refresh retries from 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }


    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Both the header and footer animations are closed once the request ends, whatever its
        // outcome; errors from the layout are ignored.
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        }
    }

    public void refreshListView() {
        // Binds the adapter to mResultList itself, so later changes to that list show after a
        // notify call.
        adapter = new TradingListAdapter(mContext, mResultList, type);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setSearchData(String data) {
        // The keyword is stored before startRefresh so the refresh request carries it.
        searchData = data;
        twinklingRefresh.startRefresh();
        if (type.equals(Contants.MarketType.MATERIAL)){
            MaCatHelper.cat("do-material-search");
        }else if (type.equals(Contants.MarketType.FACTORY)){
            MaCatHelper.cat("do-dress-search");
        }else if (type.equals(Contants.MarketType.DESIGNER)){
            MaCatHelper.cat("do-design-search");
        }
    }

    @Override
    public String getSearchDta() {
        return searchData;
    }

    @Override
    public Object transmitData() {
        // Returns the live facet list rather than a copy, so select flags changed through it are
        // read by getSearchStr on the next request.
        return specArray;
    }

    @Override
    public String minPirce() {
        return minPirce;
    }

    @Override
    public String maxPirce() {
        return maxPirce;
    }
}
