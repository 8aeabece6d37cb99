/*
 * Shows a two-column staggered grid of search results loaded page by page from the
 * search/DesignWorks endpoint, with pull-to-refresh and load-more handled by
 * TwinklingRefreshLayout. A refresh clears the list, sets the page to 1 and calls toRequest;
 * load-more raises the page and calls it again. The presenter answers through getRequestData,
 * which appends the parsed beans and redraws, and through the failure and isRequesting callbacks,
 * which stop the spinner and roll the page back. The search text, the filter map set by the host,
 * and the sort fields isScreenType and isCHot are read only when a request is built, so changes to
 * them take effect on the next refresh.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
 * Serves both as the host's search target (ISearchListener) and as the view side of the request
 * presenter (ICommonViewUi).
 */
public class RecommendVIPSucaiFragment extends BaseFragment implements ISearchListener, ICommonViewUi {

    @BindView(R.id.moren)
    LinearLayout moren;
    @BindView(R.id.mo_tv)
    TextView moTv;
    @BindView(R.id.hot_icon)
    ImageView hotIcon;
    @BindView(R.id.hot_item)
    LinearLayout hotItem;
    @BindView(R.id.sceen_icon)
    ImageView sceenIcon;
    @BindView(R.id.sceen_item)
    LinearLayout sceenItem;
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
    /**
     * Set in onCreateView and released in onDestroyView; the two calls must stay paired, because
     * unbind clears every bound view field.
     */
    Unbinder unbinder;


    ICommonRequestPresenter iCommonRequestPresenter;
    HomeRecommendAdapter adapter;


    /**
     * The adapter is built on this same list, so the code changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    ArrayList<HomeRecommendBean> mResultList = new ArrayList<>();

    /**
     * Page index sent as PageIndex; it stays 0 until the first refresh sets it to 1.
     */
    int mCurrentPage = 0;

    String searchStr = "";
    /**
     * Extra filter parameters merged into every request; screenHasMap(...) replaces the whole map.
     */
    HashMap<String, String> screenHasMap = new HashMap<>();


    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
        // Picks the filter icon by whether any filter entry is set: ic_screen for a non-empty map,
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
    protected void onUserInvisible() {
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Order matters: the presenter and the adapter must exist before startRefresh, because
        // onRefresh calls adapter.notifyDataSetChanged and toRequest uses the presenter.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
        // Starts the first load; every later load goes through the same refresh listener.
        twinklingRefresh.startRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recommendvip_sucai;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @OnClick({R.id.sceen_item, R.id.moren, R.id.hot_item})
    public void click(View v) {
        // The filter button only opens the host's drawer, so the host must be RecommendVIPActivity
        // or the cast throws ClassCastException; new filters arrive through screenHasMap and apply
        // on the next refresh.
        if (v.getId() == R.id.sceen_item) {
            ((RecommendVIPActivity) mActivity).openDrawerLayout();
        } else if (v.getId() == R.id.moren) {
            moTv.setTextColor(getResources().getColor(R.color.color_f57516));
            // Default sort: isScreenType 0 makes toRequest send Sequence "0"; isCHot keeps its
            // value, so the next hot tap flips from where it was.
            isScreenType = 0;
            hotIcon.setImageResource(R.drawable.ic_order01);
            twinklingRefresh.startRefresh();
        } else if (v.getId() == R.id.hot_item) {
            moTv.setTextColor(getResources().getColor(R.color.color_333333));
            // Each hot tap flips the direction: from the initial false, the first tap gives true,
            // icon ic_order02 and Sequence "7"; a second tap gives false, ic_order03 and "6".
            isCHot = !isCHot;
            if (isCHot) {
                hotIcon.setImageResource(R.drawable.ic_order02);
            } else {
                hotIcon.setImageResource(R.drawable.ic_order03);
            }
            isScreenType = 1;
            twinklingRefresh.startRefresh();
        }
    }

    private void initHeader() {

        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        // Both pull-down refresh and pull-up load-more are enabled; the listener below handles
        // each.
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (NetHelper.isNetworkConnected(mContext)) {
                    // The list is cleared before page 1 is requested because getRequestData only
                    // appends, so without this the new results would be added after the old ones.
                    mResultList.clear();
                    adapter.notifyDataSetChanged();
                    mCurrentPage = 1;
                    toRequest(ApiContants.EventTags.SEARCHDESIGN);
                } else {
                    // Offline: stop the spinner, and show the retry view only when there is
                    // nothing on screen to keep.
                    twinklingRefresh.finishAllLoad();
                    if (mResultList == null || mResultList.size() <= 0) {
                        showRefreshRetry();
                    }
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request; if the request fails, the failure
                // callbacks step it back so the same page is asked for again.
                mCurrentPage = mCurrentPage + 1;
                toRequest(ApiContants.EventTags.SEARCHDESIGN);
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {

        if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
            HashMap<String, String> hash = new HashMap<>();
            hash.put("PageSize", "30");
            hash.put("Keyword", searchStr);
            // While isScreenType is still -1 (no sort tapped yet), no Sequence key is sent at all.
            if (isScreenType == 0) {
                hash.put("Sequence", "0");
            } else if (isScreenType == 1) {
                hash.put("Sequence", isCHot ? "7" : "6");
            }
            // User type "0" sends tagType "1"; any other type sends "2".
            if(UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("0")) {
                hash.put("tagType", "1");
            }else {
                hash.put("tagType","2");
            }
            hash.put("isSelf", "true");
            // Filters are merged after the fixed keys above, so a filter with the same key
            // overrides them; PageIndex is put last, so a filter can never replace it.
            hash.putAll(screenHasMap);
            hash.put("PageIndex", mCurrentPage + "");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "search/DesignWorks", hash);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // strip search highlight tags
        String datas = result.replaceAll("<em>", "").replaceAll("</em>", "");
        if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
            // Appends rather than replaces, so pages build up one after another; the keys content
            // and result are passed to JsonHelper along with the cleaned text.
            mResultList.addAll(new JsonHelper(HomeRecommendBean.class).getDatas(datas, "content", "result"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
            // Rolls back the page raised by onLoadMore so the next load-more retries it, e.g. a
            // failed page 3 goes back to 2; page 1 is never lowered.
            if (mCurrentPage > 1) {
                mCurrentPage = mCurrentPage - 1;
            }
            try {
                // Exceptions are swallowed, so a callback that arrives after onDestroyView, when
                // unbind has set twinklingRefresh to null, does not crash.
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String error) {
        if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
            // Same rollback as onRequestSuccessException, so load-more asks for the failed page
            // again.
            if (mCurrentPage > 1) {
                mCurrentPage = mCurrentPage - 1;
            }

            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        if (eventTag == ApiContants.EventTags.SEARCHDESIGN) {
            // Stops the header or footer animation once the presenter reports the request is over,
            // whatever the outcome.
            if (!isRequesting) {
                try {
                    twinklingRefresh.finishAllLoad();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Two vertical columns; GAP_HANDLING_NONE keeps the layout manager from moving items between
     * spans to fill gaps.
     */
    public void refreshListView() {
        adapter = new HomeRecommendAdapter(mContext, mResultList, "kuanshi");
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
        this.searchStr = str;
    }

    @Override
    public void startSearch() {
        // A search is a full refresh: the list is cleared and page 1 is requested with the current
        // searchStr and filters.
        twinklingRefresh.startRefresh();
    }

    @Override
    public void screenHasMap(HashMap<String, String> screenHasMap) {
        // Keeps the caller's map itself rather than a copy, so later edits by the caller show up
        // in the next request.
        this.screenHasMap = screenHasMap;
    }

    /**
     * Hot sort direction; each hot tap flips it, and taps on the default button leave it
     * unchanged.
     */
    private boolean isCHot = false;

    /**
     * Set to -1 until a sort is tapped, 0 for default and 1 for hot; toRequest picks the Sequence
     * value from it.
     */
    private int isScreenType = -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated view; the Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners, so any later callback sees null view fields.
        unbinder.unbind();
    }
}
