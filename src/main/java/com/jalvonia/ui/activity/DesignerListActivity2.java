/*
 * Lists designers in a RecyclerView inside a TwinklingRefreshLayout with pull-to-refresh and
 * paging, fetching pages of 20 from design/DesignUser/GetPage through a RecyclerViewPresenterImpl.
 * A refresh resets to page 1, and every request takes its keyword from the SearchView in the fixed
 * header. Load-more advances mCurrentPage while it is below the pageCount taken from the last
 * parsed response. On success the presenter calls getRefreshData or getLoadMoreData, which parse
 * content.list and either replace or extend mResultList. On error it calls the exception handlers,
 * which step back a failed load-more page. A result for request code 11000 sets the search text
 * and starts a new refresh.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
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
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.DesignerListAdapter2;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.SearchView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignerListActivity2 extends BaseActivity implements IRecyclerViewUi {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    DesignerListAdapter2 adapter;
    /**
     * Backing list handed to the adapter: a refresh clears and refills it, and load-more appends
     * to it.
     */
    ArrayList<DesignerListBean> mResultList = new ArrayList<>();
    IRecyclerViewPresenter iRecyclerViewPresenter;
    /**
     * Index of the last requested page, counted from 1; it stays 0 until the first online refresh.
     */
    int mCurrentPage = 0;
    boolean isRequesting=false;
    SearchView searchView;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_designerlist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("设计师");
        initHeader();
        iRecyclerViewPresenter = new RecyclerViewPresenterImpl(this,this);
        // Fires the refresh listener set in initHeader, which requests the first page; the
        // presenter is created before this line because that request uses it.
        twinklingRefresh.startRefresh();
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        searchView=new SearchView(mContext);
        // The SearchView stays as a fixed header above the list; its current text is sent as the
        // keyword with every request.
        twinklingRefresh.addFixedExHeader(searchView);



        twinklingRefresh.setOverScrollRefreshShow(false);
        //关闭hegith
        twinklingRefresh.setOverScrollBottomShow(false);
        //控制是否允许上拉加载
        twinklingRefresh.setEnableLoadmore(true);
        //控制是否允许下拉刷新
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);


        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Re-enables load-more, because toLoadMoreRequest switches it off once the last
                // page is reached.
                twinklingRefresh.setEnableLoadmore(true);
                toRefreshRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                toLoadMoreRequest();
            }
        });
    }



    /**
     * 下拉刷新，或第一次查询，对加载提示的控制
     */
    @Override
    public void toRefreshRequest() {
        // When offline, only the refresh animation is ended, and the list keeps its old contents.
        if (NetHelper.isNetworkConnected(mContext)) {
            // Paging restarts here; for example, after two load-mores mCurrentPage goes from 3
            // back to 1.
            mCurrentPage =1;
            HashMap<String,String> map=new HashMap<>();
            map.put("pageindex",mCurrentPage+"");
            map.put("pagesize","20");
            map.put("keyword",searchView.getText().toString());
            iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.GETDESIGNUSER,Contants.HttpStatus.refresh_data,mContext,"design/DesignUser/GetPage",map);
        } else {
            twinklingRefresh.finishRefreshing();
            if (mResultList != null && mResultList.size() > 0) {
            }
        }
    }

    /**
     * Total pages reported by the most recent parsed response, written by parseResult; it is 0
     * until a response arrives.
     */
    int pageCount=0;

    /**
     * 上拉加载更多，对加载提示的控制
     */
    @Override
    public void toLoadMoreRequest() {
        if(!isRequesting){
            // Stops when no later page exists. For example, with pageCount 3, pages 2 and 3 are
            // requested; the next load-more sees 3 <= 3, ends the loader and disables it.
            if(pageCount<=mCurrentPage){
                twinklingRefresh.finishLoadmore();
                twinklingRefresh.setEnableLoadmore(false);
                showToast("木有更多数据了!!!");
            }else{
                // Advanced before the request is sent; the exception handlers undo the increment
                // if the request fails.
                mCurrentPage++;
                HashMap<String,String> map=new HashMap<>();
                map.put("pageindex",mCurrentPage+"");
                map.put("pagesize","20");
                map.put("keyword",searchView.getText());
                iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.GETDESIGNUSER,Contants.HttpStatus.loadmore_data,mContext,"design/DesignUser/GetPage",map);
            }
        }
    }


    @Override
    public void getRefreshData(int eventTag, String result) {
        // Ends the pull animation first, whatever the parse yields.
        twinklingRefresh.finishRefreshing();
        ArrayList<DesignerListBean> resultList = parseResult(result);
        // The list is cleared even when the parse returns null or nothing, so an empty result
        // shows an empty list.
        mResultList.clear();
        if (resultList == null || resultList.size() == 0) {
        } else {
            mResultList.addAll(resultList);
        }
        // Builds a new adapter and layout manager on every refresh instead of notifying the
        // existing adapter.
        refreshListView();
    }


    @Override
    public void getLoadMoreData(int eventTag, String result) {
        twinklingRefresh.finishLoadmore();
        ArrayList<DesignerListBean> resultList = parseResult(result);
        //上拉没有任何数据，现判断
        if (resultList == null || resultList.size() == 0) {
            // An empty page leaves mCurrentPage advanced and load-more still enabled.
            showToast("木有更多数据了!!!");
        } else {
            mResultList.addAll(resultList);
            // Notifies the adapter built in refreshListView, which wraps this same mResultList.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Rolls back the increment made in toLoadMoreRequest, so a failed load of page 3 sets
        // mCurrentPage to 2 and the next load-more asks for page 3 again; page 1 is never
        // decremented.
        if (eventTag == Contants.HttpStatus.loadmore_data && mCurrentPage > 1) {
            mCurrentPage--;
        }
        try {
            // Ends both the refresh and load-more indicators; any exception thrown here is
            // swallowed so the toast still shows.
            twinklingRefresh.finishAllLoad();
        } catch (Exception e) {
        }
        //成功异常
        showToast(HttpStatusHelper.getErrorMsg(msg));
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same rollback as the success-exception path above.
        if (eventTag == Contants.HttpStatus.loadmore_data && mCurrentPage > 1) {
            mCurrentPage--;
        }
        try {
            twinklingRefresh.finishAllLoad();
        } catch (Exception e) {
        }
        //失败异常
        showToast(HttpStatusHelper.getErrorMsg(msg));
    }

    @Override
    public void isRequesting(int eventTag, boolean loadding) {

    }

    /**
     * @param result
     * @return 返回数组数据集合
     */
    public ArrayList<DesignerListBean> parseResult(String result) {
        // Expects a JSON object whose content object holds pageCount and a list array; JsonHelper
        // maps that array to DesignerListBean items.
        JsonHelper<DesignerListBean> dataParser = new JsonHelper<>(DesignerListBean.class);
        ArrayList<DesignerListBean> datas = null;
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("content");
            // pageCount is updated as a side effect of parsing, on refresh and load-more alike.
            pageCount=jsonObject.getInt("pageCount");
            datas = (ArrayList<DesignerListBean>) dataParser.getDatas(jsonObject.toString(), "list");
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON error yields null, which both callers treat the same as an empty page.
            datas = null;
        }
        return datas;
    }

    /**
     * 更新listView展示界面
     */
    public void refreshListView() {
        // The adapter receives mResultList itself, and later load-more appends depend on that.
        adapter = new DesignerListAdapter2(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 11000 that carries a data extra updates the keyword and
        // refreshes from page 1.
        if (requestCode == 11000) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("data")) {
                searchView.setText(data.getStringExtra("data"));
                twinklingRefresh.startRefresh();
            }
        }
    }


}
