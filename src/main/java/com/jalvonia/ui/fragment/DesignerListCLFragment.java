/*
 * Lists designers page by page from design/DesignUser/GetPage, searching with the hosting
 * DesignerListActivity's searchKey and type 2. Pull-to-refresh clears the list and loads page 1,
 * load-more advances mCurrentPage, and each response appends its items to mResultList, which the
 * adapter shows directly. Because of that, the page counter and the list must change together. A
 * refresh starts when the fragment first becomes visible and whenever a PostResult tagged
 * DESIGNERSEARCG arrives, which is how a new search reloads results. A failed load rolls back the
 * page counter, and an empty list shows an empty-state image and message.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.DesignerListActivity;
import com.jalvonia.ui.adapter.DesignerListAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignerListCLFragment extends BaseFragment implements ICommonViewUi {
    public static String status = "???";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    DesignerListAdapter adapter;
    /**
     * The adapter is given this same list instance, so the list is cleared and appended in place
     * and never reassigned.
     */
    ArrayList<DesignerListBean> mResultList = new ArrayList<>();
    /**
     * The page index sent with the next request; each refresh sets it to 1 before requesting.
     */
    int mCurrentPage = 0;
    ICommonRequestPresenter iCommonRequestPresenter;
    boolean isRequesting = false;
    /**
     * Total page count from the last parsed response.
     */
    int pageCount = 0;

    public static DesignerListCLFragment newInstance(String content) {
        DesignerListCLFragment designerListCLFragment = new DesignerListCLFragment();
        status = content;
        return designerListCLFragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // Loading begins only when the fragment is first shown, not when its views are created.
        twinklingRefresh.startRefresh();

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        // Must run before any refresh, because onRefresh and getRequestData both call
        // adapter.notifyDataSetChanged.
        refreshListView();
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
                // Clearing before the request keeps a refreshed list from mixing old and new
                // pages.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                // When offline, the spinner stops at once and a retry view is shown instead of a
                // request being sent; mCurrentPage stays 1.
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.GETDESIGNUSER);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request, so from page 2 this asks for page 3.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.GETDESIGNUSER);
            }
        });
    }

    @Override
    public void clickRefresh() {
        // Taps are ignored while a refresh is running, so two page-1 requests cannot overlap.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }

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
        // Only this tag reloads the list; other events reach just the base handler.
        if (postResult.getTag().equals("DESIGNERSEARCG"))
            twinklingRefresh.startRefresh();
    }

    @Override
    public void toRequest(int eventTag) {
        switch (eventTag) {
            case 21:
                HashMap<String, String> map = new HashMap<>();
                map.put("pageindex", mCurrentPage + "");
                // Pages hold 20 items, and the keyword is read from the activity when the request
                // is made, so it follows the latest search.
                map.put("pagesize", "20");
                map.put("keyword", ((DesignerListActivity) mActivity).searchKey);
                map.put("type", "2");
                iCommonRequestPresenter.requestGet(ApiContants.EventTags.GETDESIGNUSER, mContext, "design/DesignUser/GetPage", map);
                break;
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        switch (eventTag) {
            case 21:
                // Stops whichever indicator was running, refresh or load-more.
                twinklingRefresh.finishAllLoad();
                ArrayList<DesignerListBean> datas = parseResult(result);
                // A parse failure yields null and adds nothing, but the empty-state check below
                // still runs.
                if (datas != null) {
                    mResultList.addAll(datas);
                }
                // The check looks at the whole accumulated list, so an empty later page keeps
                // earlier results visible.
                if (mResultList.size() == 0) {
                    showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
                } else {
                    dimissDefault();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public ArrayList<DesignerListBean> parseResult(String result) {
        JsonHelper<DesignerListBean> dataParser = new JsonHelper(DesignerListBean.class);
        ArrayList<DesignerListBean> datas = null;
        try {
            // On a JSONException the error is printed and null is returned; pageCount is updated
            // only if content and its pageCount were read.
            JSONObject jsonObject = new JSONObject(result).getJSONObject("content");
            pageCount = jsonObject.getInt("pageCount");
            datas = (ArrayList<DesignerListBean>) dataParser.getDatas(jsonObject.toString(), "list");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * 刷新列表
     */
    public void refreshListView() {
        adapter = new DesignerListAdapter(mContext, mResultList, "1");
        recyclerView.setAdapter(adapter);
        // Items are laid out in a single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        twinklingRefresh.finishAllLoad();
        // For a response the presenter reports as an error, the page counter is kept, and the
        // empty state appears only if nothing has loaded.
        if (eventTag == ApiContants.EventTags.GETDESIGNUSER) {
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
            }
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Only the loaders stop. The list stays, and a failed load-more page is requested again next time.
        twinklingRefresh.finishAllLoad();
        // Page 1 is left alone because each refresh sets it to 1 anyway; from page 3, a failure
        // returns the counter to 2.
        if (eventTag == ApiContants.EventTags.GETDESIGNUSER && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    /**
     * No progress dialog is shown here; the refresh layout's own indicators cover loading.
     */
    @Override
    public void isRequesting(int eventTag, boolean status) {
    }

}
