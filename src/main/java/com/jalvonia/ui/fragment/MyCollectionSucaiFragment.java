/*
 * Shows a paged, pull-to-refresh list of collected items in a vertical RecyclerView, loaded from
 * the DesignToolCollect list endpoint with type kit_works. initViewsAndEvents builds the
 * presenter, sets up the refresh layout and attaches the adapter, then starts a refresh. The
 * refresh listener clears mResultList, resets mCurrentPage to 1 and calls toRequest, while
 * load-more raises the page first. Responses arrive in getRequestData, which appends the parsed
 * rows to the list the adapter shows, and the two exception callbacks roll the page back. An event
 * bus post tagged COLLECTION_SUCAI_UPDATE starts a new refresh.
 */
package com.jalvonia.ui.fragment;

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
import com.jalvonia.been.MyCollectionSucaiBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.MyCollectionTuanAdapter;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 个人中心--我的收藏--素材
 * */
public class MyCollectionSucaiFragment extends BaseFragment implements ICommonViewUi{


    Unbinder unbinder;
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
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Handed to the adapter in refreshListView and only changed in place here (clear on refresh,
     * addAll per page), each change followed by notifyDataSetChanged.
     */
    List<MyCollectionSucaiBean> mResultList=new ArrayList<>();
    MyCollectionTuanAdapter adapter;
    /**
     * One-based page sent as currentPage: set to 1 on refresh, raised before each load-more and
     * lowered again if that request fails, never below 1.
     */
    int mCurrentPage=1;

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * The presenter and adapter are created before startRefresh because the refresh callback uses
     * both of them.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter=new CommonRequestPresenterImpl(mContext,this);
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }

    /**
     * Returning true registers the fragment on the event bus so onEvent receives posts.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Only the tag for this list reloads it; other posts are passed to the base class and
        // otherwise ignored.
        if(postResult.getTag().equals("COLLECTION_SUCAI_UPDATE"))
        {
            twinklingRefresh.startRefresh();
        }
    }

    /**
     * Only COLLECTTDESIGNTOOL builds a request; other tags do nothing. Pages hold 20 rows, so with
     * mCurrentPage at 3 the call asks for rows 41 to 60.
     */
    @Override
    public void toRequest(int eventTag) {
        if(eventTag==ApiContants.EventTags.COLLECTTDESIGNTOOL)
        {
            HashMap<String,String> hashMap=new HashMap<>();
            hashMap.put("currentPage",""+mCurrentPage);
            hashMap.put("pageSize","20");
            hashMap.put("type","kit_works");
            iCommonRequestPresenter.request(eventTag,mContext, "User/Personal/DesignToolCollect/list",hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if(eventTag==ApiContants.EventTags.COLLECTTDESIGNTOOL)
        {
            // Parses the items array under content and appends it, so each page adds to what is
            // already shown rather than replacing it.
            mResultList.addAll(new JsonHelper(MyCollectionSucaiBean.class).getDatas(result,"content","items"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Undoes the increment from onLoadMore: a failed load of page 3 leaves mCurrentPage at 2,
        // so the next load-more asks for page 3 again.
        if(eventTag==ApiContants.EventTags.COLLECTTDESIGNTOOL&&mCurrentPage>1)
        {
            mCurrentPage-=1;
        }
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if(eventTag==ApiContants.EventTags.COLLECTTDESIGNTOOL&&mCurrentPage>1)
        {
            mCurrentPage-=1;
        }
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Once a request ends, both the refresh and the load-more indicators are stopped; any
        // exception from that call is ignored.
        if(status==false){
            try {
                twinklingRefresh.finishAllLoad();
            }catch (Exception e){};
        }
    }
    private void initHeader() {
        HeaderLoadView headerView=new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setOverScrollRefreshShow(true);
        twinklingRefresh.setOverScrollBottomShow(true);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setEnableOverScroll(false);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing and notifying before the request makes a refresh replace the list
                // instead of adding page 1 after old rows.
                mResultList.clear();
                mCurrentPage=1;
                adapter.notifyDataSetChanged();
                if(NetHelper.isNetworkConnected(mContext))
                {
                    toRequest(ApiContants.EventTags.COLLECTTDESIGNTOOL);
                }else {
                    // With no network no request is sent, so the spinner is stopped here and the
                    // retry view is shown.
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before toRequest because toRequest reads mCurrentPage when it builds the
                // parameters.
                mCurrentPage+=1;
                toRequest(ApiContants.EventTags.COLLECTTDESIGNTOOL);

            }

        });
    }

    @Override
    public void clickRefresh() {
        // Ignores the retry click while a refresh is already running, so it never starts a second
        // one.
        if(!twinklingRefresh.isRefreshing())
        {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    public void refreshListView(){
        adapter=new MyCollectionTuanAdapter(mContext,mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
