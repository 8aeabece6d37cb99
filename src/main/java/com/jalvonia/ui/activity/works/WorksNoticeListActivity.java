/*
 * Lists company notices, 20 per page, requested from the notice page endpoint through the common
 * presenter. Pull-to-refresh clears the list and loads page 1, load-more fetches the next page,
 * and `getRequestData` appends each page and updates the empty-state view. The exception callbacks
 * stop the loading indicators and roll back a failed load-more page. This list has no placeholder
 * row, so "empty" here means a size of 0, and EventBus is not bound.
 */
package com.jalvonia.ui.activity.works;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.WorksNoticeBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.adapter.works.WorksNoticeListAdapter;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告列表
 * */
public class WorksNoticeListActivity extends BaseActivity implements ICommonViewUi {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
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

    /**
     * Shares `mResultList` with the activity; changes to the list need `notifyDataSetChanged`
     * before they show.
     */
    WorksNoticeListAdapter adapter;
    ArrayList<WorksNoticeBean> mResultList = new ArrayList<>();

    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Stays 0 until the first `onRefresh` sets it to 1.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    int pageCount = 0;

    @Override
    protected boolean isBindEventBusHere() {
        // Opts out of EventBus delivery for this screen.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_worksnoticelist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initHeader();

        setToolbarTitle("公告列表");

        iCommonRequestPresenter = new CommonRequestPresenterImpl(this,this);

        refreshListView();
        // `refreshListView` must have created the adapter before this call, because `onRefresh`
        // notifies it straight away.
        twinklingRefresh.startRefresh();
    }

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
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The list is emptied fully, since this adapter uses no header placeholder.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage=1;

                // When offline, the refresh ends without a request and the retry view is shown.
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.WORKBENCHPROCLAMATION);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; the exception callbacks step it back if
                // that page fails.
                mCurrentPage += 1;
                toRequest(ApiContants.EventTags.WORKBENCHPROCLAMATION);
            }
        });
    }

    @Override
    public void clickRefresh() {
        if(!twinklingRefresh.isRefreshing()){
            // Runs only when no refresh is already in progress, so repeated retry taps do not
            // restart one.
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if(eventTag == ApiContants.EventTags.WORKBENCHPROCLAMATION){
            HashMap<String,String> map = new HashMap<>();
            // Sends the current 1-based page with 20 items per page.
            map.put("pageIndex",""+mCurrentPage);
            map.put("pageSize","20");

            iCommonRequestPresenter.requestGet(ApiContants.EventTags.WORKBENCHPROCLAMATION, mContext, "Workbench/Company/Proclamation/page", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        try {
            // Stops both the refresh and load-more indicators; any exception from this call is
            // ignored.
            twinklingRefresh.finishAllLoad();
        }catch (Exception e){}

        if(eventTag == ApiContants.EventTags.WORKBENCHPROCLAMATION){
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonObject1 = jsonObject.getJSONObject("content");
                // A missing `content` or `pageCount` throws here, before any items are appended.
                pageCount = jsonObject1.getInt("pageCount");

                // Each page is appended to what is already loaded; only `onRefresh` clears the
                // list.
                mResultList.addAll(new JsonHelper<WorksNoticeBean>(WorksNoticeBean.class).getDatas(result,"content","list"));
                adapter.notifyDataSetChanged();
                if(mResultList.size()==0){
                    showDefault(R.drawable.pic_empty_search,"暂无相关搜索结果");
                }else{
                    dimissDefault();
                }
            } catch (JSONException e) {
                // A parse failure offers a retry only when nothing is displayed; already loaded
                // items stay on screen.
                e.printStackTrace();
                if(mResultList.size()==0){
                    showRefreshRetry();
                }
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        try {
            twinklingRefresh.finishAllLoad();
        }catch (Exception e){}

        // The rollback applies only above page 1, keeping the page at 1 or higher.
        if(eventTag == ApiContants.EventTags.WORKBENCHPROCLAMATION && mCurrentPage > 1){
            mCurrentPage -= 1;
        }
        // An error reply with nothing loaded shows the empty-state image and message.
        if(eventTag == ApiContants.EventTags.WORKBENCHPROCLAMATION && mResultList.size()==0){
            showDefault(R.drawable.pic_empty_search,"暂无相关搜索结果");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // A failure stops the spinners and steps a failed load-more page back; loaded items stay.
        if(eventTag == ApiContants.EventTags.WORKBENCHPROCLAMATION && mCurrentPage > 1){
            mCurrentPage -= 1;
        }
        try {
            twinklingRefresh.finishAllLoad();
        }catch (Exception e){}
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {

    }

    /**
     * Called once from `initViewsAndEvents`; it sets up the adapter and a vertical linear layout.
     */
    public void refreshListView() {
        adapter = new WorksNoticeListAdapter(mContext,mResultList);

        recyclerView.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }
}
