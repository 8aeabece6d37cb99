package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MaterialGoodsListBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.MaterialListAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 面料作品: the goods of one material shop, paged, in the grid of the material list.
 */
public class MaterialWorksFragment extends BaseFragment implements IRecyclerViewUi, IAppStateChanged {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    IRecyclerViewPresenter iRecyclerViewPresenter;
    ArrayList<MaterialGoodsListBean> mResultList = new ArrayList<>();
    MaterialListAdapter adapter;
    String materialId;
    int mCurrentPage = 1;
    boolean isRequesting = false;

    public static MaterialWorksFragment newInstance(String materialId) {
        MaterialWorksFragment fragment = new MaterialWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("materialId", materialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        materialId = getArguments().getString("materialId");
        iRecyclerViewPresenter = new RecyclerViewPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();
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

    private HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", mCurrentPage + "");
        map.put("PageSize", ApiContants.Request.PAGE_NUMBER + "");
        return map;
    }

    @Override
    public void toRefreshRequest() {
        if (NetHelper.isNetworkConnected(mContext)) {
            mCurrentPage = 1;
            iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.GETMATERIALRECOMMENDLIST, 1, mContext, ApiContants.Urls.GETMATERIALRECOMMENDLIST + materialId, getParams());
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
            iRecyclerViewPresenter.loadDataGet(ApiContants.EventTags.GETMATERIALRECOMMENDLIST, 2, mContext, ApiContants.Urls.GETMATERIALRECOMMENDLIST + materialId, getParams());
        }
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        twinklingRefresh.startRefresh();
    }

    @Override
    public void getRefreshData(int eventTag, String result) {
        List<MaterialGoodsListBean> resultList = new JsonHelper<>(MaterialGoodsListBean.class).getDatas(result, "content", "list");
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
        List<MaterialGoodsListBean> resultList = new JsonHelper<>(MaterialGoodsListBean.class).getDatas(result, "content", "list");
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

    public void refreshListView() {
        adapter = new MaterialListAdapter(mContext, mResultList);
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
