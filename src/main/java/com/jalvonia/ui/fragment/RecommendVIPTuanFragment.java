/*
 * Shows a two-column staggered grid of results from the search/DesignPattern endpoint, with
 * pull-to-refresh and load-more through TwinklingRefreshLayout. A refresh clears the list and asks
 * for page 1, load-more asks for the next page, and the presenter callbacks either append results
 * or roll the page back and stop the spinner. Three sort buttons (hot, buy, date) each keep their
 * own direction flag and share isScreenType, which picks the Sequence value. The search text and
 * the filter map set by the host are read each time a request is built.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.HomeRecommendBean;
import com.jalvonia.listeners.ISearchListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.RecommendVIPActivity;
import com.jalvonia.ui.adapter.HomeRecommendAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.UserInfoMsgHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the host's search target and as the request presenter's view side.
 */
public class RecommendVIPTuanFragment extends BaseFragment implements ISearchListener, ICommonViewUi {


    @BindView(R.id.buy_item)
    LinearLayout buyItem;
    @BindView(R.id.hot_item)
    LinearLayout hotItem;
    @BindView(R.id.date_item)
    LinearLayout dateItem;
    @BindView(R.id.sceen_item)
    LinearLayout sceenItem;
    @BindView(R.id.but_icon)
    ImageView butIcon;
    @BindView(R.id.date_icon)
    ImageView dateIcon;
    @BindView(R.id.hot_icon)
    ImageView hotIcon;
    @BindView(R.id.sceen_icon)
    ImageView sceenIcon;
    @BindView(R.id.sucai_layout)
    LinearLayout sucaiLayout;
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
    @BindView(R.id.sceen_tv)
    TextView sceenTv;
    Unbinder unbinder;


    ICommonRequestPresenter iCommonRequestPresenter;
    HomeRecommendAdapter adapter;

    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called.
     */
    ArrayList<HomeRecommendBean> mResultList = new ArrayList<>();
    /**
     * Page index sent as PageIndex: 1 after a refresh, raised by load-more, and lowered again when
     * a request fails.
     */
    int mCurrentPage = 0;

    String searchStr = "";


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
        // Sets the filter icon by whether any filter entry is set: ic_screen for a non-empty map,
        // home_ic_vipsx_p for an empty one.
        if (screenHasMap.size() > 0) {
            sceenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            sceenIcon.setImageResource(R.drawable.ic_screen);
        } else {
            sceenTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            sceenIcon.setImageResource(R.drawable.home_ic_vipsx_p);
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter and the adapter must exist before startRefresh, because the refresh path
        // calls adapter.notifyDataSetChanged and toRequest.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    @OnClick({R.id.hot_item, R.id.buy_item, R.id.date_item, R.id.sceen_item})
    public void click(View v) {
        // Handles three sort buttons and the filter button; the filter branch casts mActivity to
        // RecommendVIPActivity, so the host must be that activity.
        if (v.getId() == R.id.hot_item) {
            // Each sort button resets the other two icons to ic_order01 and marks only itself, so
            // one sort shows at a time.
            butIcon.setImageResource(R.drawable.ic_order01);
            dateIcon.setImageResource(R.drawable.ic_order01);
            // Each button keeps its own flag: tapping hot (true, Sequence "7"), then buy, then hot
            // again gives false and "6", not a fresh start.
            isTHot = !isTHot;
            if (isTHot) {
                hotIcon.setImageResource(R.drawable.ic_order02);
            } else {
                hotIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 1;
            twinklingRefresh.startRefresh();
        } else if (v.getId() == R.id.buy_item) {
            dateIcon.setImageResource(R.drawable.ic_order01);
            hotIcon.setImageResource(R.drawable.ic_order01);
            // Buy sort: true sends Sequence "3" and false sends "10"; the first tap turns it true.
            isTNum = !isTNum;
            if (isTNum) {
                butIcon.setImageResource(R.drawable.ic_order02);
            } else {
                butIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 2;
            twinklingRefresh.startRefresh();
        } else if (v.getId() == R.id.date_item) {
            butIcon.setImageResource(R.drawable.ic_order01);
            hotIcon.setImageResource(R.drawable.ic_order01);
            // Date sort: true sends Sequence "8" and false sends "9".
            isTDate = !isTDate;
            if (isTDate) {
                dateIcon.setImageResource(R.drawable.ic_order02);
            } else {
                dateIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 3;
            twinklingRefresh.startRefresh();
        } else if (v.getId() == R.id.sceen_item) {
            ((RecommendVIPActivity) mActivity).openDrawerLayout();
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recommendvip_tuan;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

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
                if (NetHelper.isNetworkConnected(mContext)) {
                    // Cleared before page 1 is requested because getRequestData only appends.
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    mCurrentPage = 1;
                    toRequest(ApiContants.EventTags.SEARCHPATTERN);
                } else {
                    // Offline: stop the spinner; the retry view is shown only when the list is
                    // empty.
                    twinklingRefresh.finishAllLoad();
                    if (mResultList == null || mResultList.size() <= 0) {
                        showRefreshRetry();
                    }
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request; a failure callback lowers it again so the same page
                // is retried.
                mCurrentPage = mCurrentPage + 1;
                toRequest(ApiContants.EventTags.SEARCHPATTERN);
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {

        if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
            HashMap<String, String> hash = new HashMap<>();
            hash.put("PageSize", "30");
            hash.put("PageIndex", mCurrentPage + "");
            // Filters go in after PageSize and PageIndex but before Keyword, Sequence, tagType and
            // isSelf, so a filter key can override the first two, while the later puts override
            // any filter with those keys.
            hash.putAll(screenHasMap);
            hash.put("Keyword", searchStr);
            if (isScreenType == 1) {
                hash.put("Sequence", isTHot ? "7" : "6");
            } else if (isScreenType == 2) {
                hash.put("Sequence", isTNum ? "3" : "10");
            } else if (isScreenType == 3) {
                hash.put("Sequence", isTDate ? "8" : "9");
            } else {
                // When no sort has been tapped (isScreenType -1), Sequence "7" is still sent.
                hash.put("Sequence", "7");
            }
            // User type "0" sends tagType "1"; any other type sends "2".
            if(UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("0")) {
                hash.put("tagType", "1");
            }else {
                hash.put("tagType","2");
            }
            hash.put("isSelf", "true");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "search/DesignPattern", hash);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // strip search highlight tags
        String datas = result.replaceAll("<em>", "").replaceAll("</em>", "");
        if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
            // Appends the parsed page, read with the keys content and result, to the list the
            // adapter shows.
            mResultList.addAll(new JsonHelper(HomeRecommendBean.class).getDatas(datas, "content", "result"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
            // A failed page above 1 steps back by one, e.g. 4 to 3, so the next load-more asks for
            // 4 again; page 1 stays at 1.
            if (mCurrentPage > 1) {
                mCurrentPage = mCurrentPage - 1;
            }
            twinklingRefresh.finishAllLoad();
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String error) {
        if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
            // Same rollback in the failure callback, so the failed page is requested again.
            if (mCurrentPage > 1) {
                mCurrentPage = mCurrentPage - 1;
            }
            twinklingRefresh.finishAllLoad();
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        if (eventTag == ApiContants.EventTags.SEARCHPATTERN) {
            // Stops the header or footer animation once the presenter reports the request is over.
            if (!isRequesting) {
                twinklingRefresh.finishAllLoad();
            }
        }
    }

    public void refreshListView() {
        // Two vertical columns; GAP_HANDLING_NONE leaves gaps between spans as they are instead of
        // moving items to fill them.
        adapter = new HomeRecommendAdapter(mContext, mResultList, "tuan");
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public String getSearchStr() {
        return searchStr;
    }

    @Override
    public void setSearchStr(String str) {
        // Stores the text only; a search runs when startSearch is called.
        this.searchStr = str;
    }

    @Override
    public void startSearch() {

        // A search is a full refresh that uses the current text and filters.
        twinklingRefresh.startRefresh();
    }

    @Override
    public void screenHasMap(HashMap<String, String> screenHasMap) {
        // Holds the caller's map itself, so the caller's later changes reach the next request.
        this.screenHasMap = screenHasMap;
    }

    /**
     * Set to -1 until a sort is tapped; 1 means hot, 2 buy and 3 date.
     */
    private int isScreenType = -1;
    /**
     * Direction flags, one per sort button; each flips only when its own button is tapped and
     * keeps its value when another sort is picked.
     */
    private boolean isTHot = false;
    private boolean isTNum = false;
    private boolean isTDate = false;
    /**
     * Filter entries from the host, merged into every request; onUserInvisible reads the map to
     * choose the filter icon.
     */
    HashMap<String, String> screenHasMap = new HashMap<>();
}
