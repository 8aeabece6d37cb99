/*
 * Shows a paged, pull-to-refresh designer list from design/DesignUser/GetPage with type "3", and
 * hands "2" to the adapter. Pulling down resets to page 1 after clearing mResultList. Pulling up
 * increments mCurrentPage and requests that page. Responses arrive at getRequestData, which
 * appends the parsed list to the same ArrayList the adapter holds, then updates the empty-state
 * view. Both exception callbacks stop the spinners and roll the page counter back once it is past
 * 1. A refresh is triggered by first visibility, by a retry click when none is running, or by a
 * bus event carrying the search tag.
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

public class DesignerListTAFragment extends BaseFragment implements ICommonViewUi {
    /**
     * Shared by every instance because it is static. The last newInstance call decides its value.
     */
    public static String status = "???";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * The adapter keeps this exact list, so it is only ever cleared or appended, never reassigned.
     */
    ArrayList<DesignerListBean> mResultList = new ArrayList<>();
    DesignerListAdapter adapter;
    /**
     * Current pageindex. It is 0 until onRefresh sets it to 1.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    /**
     * Overwritten with content.pageCount on every parsed response.
     */
    int pageCount = 0;

    public static DesignerListTAFragment newInstance(String content) {
        DesignerListTAFragment sampleListFragment = new DesignerListTAFragment();
        status = content;
        return sampleListFragment;
    }

    @Override
    protected void onFirstUserVisible() {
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

        // toRequest depends on this presenter, so it must be created before the first refresh
        // reaches the listener.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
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
            public void onRefresh(com.dm.libraryrecycler.TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing before the page-1 request keeps a refresh from mixing new results with
                // the previous list.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                // Offline, the refresh is finished immediately and the retry view is shown, so no
                // request is made.
                if (NetHelper.isNetworkConnected(mContext))
                    toRequest(ApiContants.EventTags.GETDESIGNUSER);
                else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(com.dm.libraryrecycler.TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The counter advances first. A failed request later undoes this step, for example
                // 4 back to 3, so the same page is retried.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.GETDESIGNUSER);
            }
        });
    }

    @Override
    public void clickRefresh() {
        // Prevents a second refresh while one is in progress.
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
        // A matching search event restarts the list from page 1 with the activity's searchKey.
        if (postResult.getTag().equals("DESIGNERSEARCG")) {
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETDESIGNUSER) {
            HashMap<String, String> map = new HashMap<>();
            map.put("pageindex", mCurrentPage + "");
            map.put("pagesize", 20 + "");
            // The cast requires the host activity to be a DesignerListActivity, and 20 items are
            // requested per page.
            map.put("keyword", ((DesignerListActivity) mActivity).searchKey);
            map.put("type", "3");
            iCommonRequestPresenter.requestGet(ApiContants.EventTags.GETDESIGNUSER, mContext, "design/DesignUser/GetPage", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETDESIGNUSER) {
            // Finishes whichever load is active, refresh or load-more, before the result is
            // handled.
            twinklingRefresh.finishAllLoad();
            ArrayList<DesignerListBean> parsed = parseResult(result);
            // A null from parseResult means the JSON could not be read. The list keeps its current
            // items, and the empty-state check decides the view.
            if (parsed != null) {
                mResultList.addAll(parsed);
            }
            adapter.notifyDataSetChanged();
            // The empty view appears only if no items have been collected. For example, a page-1
            // response whose list is empty shows it.
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
            } else {
                dimissDefault();
            }
        }
    }

    public ArrayList<DesignerListBean> parseResult(String result) {
        JsonHelper<DesignerListBean> dataParser = new JsonHelper<>(DesignerListBean.class);
        ArrayList<DesignerListBean> datas = null;
        JSONObject jsonObject;
        try {
            // Reads the content object's pageCount and then its list through JsonHelper. Any
            // JSONException in this block is printed, and null is returned.
            jsonObject = new JSONObject(result).getJSONObject("content");
            pageCount = jsonObject.getInt("pageCount");
            datas = (ArrayList<DesignerListBean>) dataParser.getDatas(jsonObject.toString(), "list");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return datas;

    }

    @Override
    public void isRequesting(int eventTag, boolean status) {

    }


    public void refreshListView() {
        // The adapter is bound to mResultList by reference.
        adapter = new DesignerListAdapter(mContext, mResultList, "2");
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        twinklingRefresh.finishAllLoad();
        if (eventTag == ApiContants.EventTags.GETDESIGNUSER) {
            // Here the page counter is stepped back too, so after an error on page 3 the next
            // load-more requests page 3 again.
            if (mCurrentPage > 1) mCurrentPage--;
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
            }
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        twinklingRefresh.finishAllLoad();
        // The counter never drops below 1, so a failed refresh still retries page 1.
        if (eventTag == ApiContants.EventTags.GETDESIGNUSER && mCurrentPage > 1) mCurrentPage--;
    }
}
