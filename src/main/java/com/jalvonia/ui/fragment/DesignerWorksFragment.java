package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.DesignerWorksBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.DesignerWorksAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设计师作品: the designer's products of one type, "0" clothing, "1" material, otherwise
 * pattern. The type dialog of the detail screen switches it through DESIGNERTYPE.
 */
public class DesignerWorksFragment extends BaseFragment implements IRecyclerViewUi, IAppStateChanged {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    IRecyclerViewPresenter iRecyclerViewPresenter;
    ArrayList<DesignerWorksBean> mResultList = new ArrayList<>();
    DesignerWorksAdapter adapter;
    String merchantId;
    String designerType;
    int mCurrentPage = 1;
    boolean isRequesting = false;

    public static DesignerWorksFragment newInstance(String merchantId, String designerType) {
        DesignerWorksFragment fragment = new DesignerWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putString("designerType", designerType);
        fragment.setArguments(bundle);
        return fragment;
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
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        merchantId = getArguments().getString("merchantId");
        designerType = getArguments().getString("designerType");
        iRecyclerViewPresenter = new RecyclerViewPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (postResult.getTag().equals("DESIGNERTYPE")) {
            designerType = (String) postResult.getResult();
            refreshListView();
            twinklingRefresh.startRefresh();
        }
    }

    private void initHeader() {
        twinklingRefresh.setHeaderView(new HeaderLoadView(mContext));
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

    private String getUrl() {
        if ("0".equals(designerType)) {
            return ApiContants.Urls.GETDESIGNCLOTHING;
        } else if ("1".equals(designerType)) {
            return ApiContants.Urls.GETDESIGNMATEIAL;
        }
        return ApiContants.Urls.GETDESIGNCPATTERN;
    }

    private HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("MerchantId", merchantId);
        map.put("PageIndex", mCurrentPage + "");
        map.put("PageSize", ApiContants.Request.PAGE_NUMBER + "");
        return map;
    }

    @Override
    public void toRefreshRequest() {
        if (NetHelper.isNetworkConnected(mContext)) {
            mCurrentPage = 1;
            iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.GETDESIGNCLOTHING, 1, mContext, getUrl(), getParams());
        } else {
            twinklingRefresh.finishAllLoad();
            if (mResultList.size() == 0) {
                showRefreshRetry();
            }
        }
    }

    @Override
    public void toLoadMoreRequest() {
        if (!isRequesting) {
            mCurrentPage++;
            iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.GETDESIGNCLOTHING, 2, mContext, getUrl(), getParams());
        }
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        twinklingRefresh.startRefresh();
    }

    @Override
    public void getRefreshData(int eventTag, String result) {
        List<DesignerWorksBean> resultList = new JsonHelper<>(DesignerWorksBean.class).getDatas(result, "content", "list");
        mResultList.clear();
        mResultList.addAll(resultList);
        if (resultList.size() < ApiContants.Request.PAGE_NUMBER) {
            twinklingRefresh.setEnableLoadmore(false);
        }
        if (mResultList.size() == 0) {
            showDefault(R.drawable.pic_empty_search, "暂无作品");
        } else {
            dimissDefault();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getLoadMoreData(int eventTag, String result) {
        List<DesignerWorksBean> resultList = new JsonHelper<>(DesignerWorksBean.class).getDatas(result, "content", "list");
        mResultList.addAll(resultList);
        if (resultList.size() < ApiContants.Request.PAGE_NUMBER) {
            twinklingRefresh.setEnableLoadmore(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        isRequesting = status;
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The adapter opens each work with the type it was built with, so a type change builds a new
     * one.
     */
    public void refreshListView() {
        adapter = new DesignerWorksAdapter(mContext, mResultList, designerType);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
        twinklingRefresh.setDigestMotionEvent(state == IAppBarStateChangeListener.State.EXPANDED);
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
}
