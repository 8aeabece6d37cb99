/*
 * Shows a paged, pull-to-refresh list of works items read from the workbench/company/task/page
 * endpoint with approvalStatus 1. initViewsAndEvents creates the presenter, sets up the refresh
 * layout and the adapter, then starts a refresh. onRefresh resets to page 1 and onLoadMore moves
 * to the next page, and both go through toRequest. The presenter answers in getRequestData, which
 * appends the parsed rows, or in the two exception callbacks, which roll the page number back. A
 * PostResult tagged WORKSUPDATE or a tap on the retry placeholder starts a fresh load.
 */
package com.jalvonia.ui.fragment.works;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.WorksListBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.works.WorksHomeAdapter;
import com.jalvonia.ui.fragment.BaseFragment;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WorksBillHandleFragment extends BaseFragment implements ICommonViewUi {

    ICommonRequestPresenter iCommonRequestPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    Unbinder unbinder;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;


    /**
     * Static, so every instance shares one value, and each newInstance call overwrites it for all
     * of them.
     */
    public static String status ="???";

    /**
     * Returns a fragment with no arguments bundle; s has no effect beyond the static status
     * assignment.
     */
    public static WorksBillHandleFragment newInstance(String s) {
        WorksBillHandleFragment fragment = new WorksBillHandleFragment();
        status=s;
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter and the adapter must exist before startRefresh, because onRefresh calls
        // adapter.notifyDataSetChanged and toRequest calls the presenter.
        iCommonRequestPresenter=new CommonRequestPresenterImpl(mContext,this);
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();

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
        String tag = postResult.getTag();
        // When another screen posts this tag, the list reloads from page 1 through onRefresh.
        if (tag.equals("WORKSUPDATE")) {
            twinklingRefresh.startRefresh();
        }
    }

    /**
     * Rows from all pages loaded so far, in order. This is the list handed to the adapter in
     * refreshListView, and every change to it is followed by notifyDataSetChanged.
     */
    ArrayList<WorksListBean> mResultList = new ArrayList<>();
    WorksHomeAdapter adapter;
    /**
     * Page to request next: 0 until the first refresh sets it to 1, then one higher on each
     * load-more.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    int pageCount = 0;

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The list is cleared before the request because getRequestData only appends, so
                // old rows would otherwise sit in front of the new page 1.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.WORKBENCHTASK);
                } else {
                    // With no network, no request is sent, so the spinner is stopped here and the
                    // retry view is shown.
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();

                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // No network check is made here. If the request fails, the exception callbacks
                // undo this step: page 3 failing leaves the counter at 2, so the next load-more
                // asks for page 3 again.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.WORKBENCHTASK);
            }
        });
    }

    @Override
    public void clickRefresh() {
        // Ignored while a refresh is already running, so a second page-1 request is not started.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }

    }

    @Override
    public void toRequest(int requestCode) {

        // Only code 631 builds a request. The callbacks pass WORKBENCHTASK, so a request is sent
        // only when that constant is 631.
        if (requestCode == 631) {
            // Query for the GET: the current page, a fixed page size of 20 and approvalStatus 1.
            HashMap<String, String> map = new HashMap<>();
            map.put("pageIndex", mCurrentPage + "");
            map.put("pageSize", 20 + "");
            map.put("approvalStatus", "1");
            iCommonRequestPresenter.requestGet(ApiContants.EventTags.WORKBENCHTASK, mContext, "workbench/company/task/page", map);
        }
    }

    @Override
    public void getRequestData(int requestCode, String jsonData) {
        // The indicators are stopped before parsing, so they stop even if parsing throws.
        twinklingRefresh.finishAllLoad();
        try {

            if (requestCode == 631) {
                // pageCount is read first, so a response without content.pageCount throws, and its
                // rows are never appended or shown.
                pageCount = new JSONObject(jsonData).getJSONObject("content").getInt("pageCount");
                mResultList.addAll(new JsonHelper(WorksListBean.class).getDatas(jsonData, "content", "list"));
                // The check covers the whole accumulated list, so an empty later page keeps the
                // placeholder hidden while earlier rows stay on screen.
                if (mResultList.size() <= 0) {
                    showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");
                } else {
                    dimissDefault();
                }

                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestSuccessException(int requestCode, String jsonData) {
        twinklingRefresh.finishAllLoad();
        if (requestCode == 631) {
            // Page 1 is never rolled back, so after a refresh the counter stays at 1 or more.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            // Unlike the failure callback, this one shows the empty placeholder when no rows are
            // held, for example when a refresh's first page comes back in error.
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_search, "暂无相关搜索结果");

            }
        }
    }

    @Override
    public void onRequestFailureException(int requestCode, String jsonData) {
        // The indicators stop and a failed load-more page is asked for again next time; the list
        // and placeholder stay as they were.
        twinklingRefresh.finishAllLoad();
        if (requestCode == 631 && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void isRequesting(int requestCode, boolean isRequesting) {

    }

    public void refreshListView() {
        // Called once, from initViewsAndEvents. The adapter receives mResultList, the list that
        // later callbacks fill in place, and shows it as a vertical linear list.
        adapter = new WorksHomeAdapter(mContext, mResultList, false);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }


}
