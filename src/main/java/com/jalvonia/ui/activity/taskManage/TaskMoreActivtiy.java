/*
 * Shows a paged list of brands and, for the selected brand, its controls; choosing a control
 * returns its id and a title to the caller as a result. Brand pages are loaded by pull-to-refresh
 * and load-more on titTwinklingRefresh, tracked in mTitCurrentPage and appended to
 * taskMoreTitleBeans. The first page auto-selects brand 0 and loads its controls.
 * selectTitlePostion links the brand selection to the control request, whose response replaces
 * taskMoreValueBeans. Both lists are handed to their adapters at construction and afterwards only
 * changed in place, each change followed by notifyDataSetChanged.
 */
package com.jalvonia.ui.activity.taskManage;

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
import com.jalvonia.been.TaskMoreTitleBean;
import com.jalvonia.been.TaskMoreValueBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.adapter.task.TaskMoreTitleAdapter;
import com.jalvonia.ui.adapter.task.TaskMoreValueAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 更多管控
 */

public class TaskMoreActivtiy extends BaseActivity implements ICommonViewUi {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tit_recyclerView)
    RecyclerView titRecyclerView;
    @BindView(R.id.tit_twinklingRefresh)
    TwinklingRefreshLayout titTwinklingRefresh;
    @BindView(R.id.value_recyclerView)
    RecyclerView valueRecyclerView;
    @BindView(R.id.value_twinklingRefresh)
    TwinklingRefreshLayout valueTwinklingRefresh;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Passed to TaskMoreTitleAdapter, so it is only cleared or appended to, never reassigned.
     */
    ArrayList<TaskMoreTitleBean> taskMoreTitleBeans = new ArrayList<>();
    TaskMoreTitleAdapter adapter;
    ArrayList<TaskMoreValueBean> taskMoreValueBeans = new ArrayList<>();
    TaskMoreValueAdapter valueAdapter;
    /**
     * Page last requested: 0 until the first refresh sets it to 1. Load-more increments it, and a
     * failed page after the first decrements it again.
     */
    int mTitCurrentPage = 0;
    /**
     * Index in taskMoreTitleBeans of the selected brand; the control-list request reads it to pick
     * the brandId.
     */
    int selectTitlePostion = 0;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_taskmore;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("更多管控");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Order matters: the refresh listener calls adapter.notifyDataSetChanged, so both adapters
        // are created before startRefresh triggers the first load.
        initHeaderTit();
        refreshListView();
        refreshListViewValue();
        titTwinklingRefresh.startRefresh();
    }

    private void initHeaderTit() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        titTwinklingRefresh.setHeaderView(headerView);
        titTwinklingRefresh.setBottomView(new BottomLoadView(mContext));
        titTwinklingRefresh.setOverScrollRefreshShow(false);
        titTwinklingRefresh.setOverScrollBottomShow(false);
        titTwinklingRefresh.setEnableLoadmore(true);
        titTwinklingRefresh.setEnableRefresh(true);
        titTwinklingRefresh.setDigestMotionEvent(true);
        titTwinklingRefresh.setDoneCareMotionEvent(true);
        titTwinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Without a network the list and page are kept and a retry is shown.
                if (NetHelper.isNetworkConnected(mContext)) {
                    // The list is cleared before the request, and the adapter is notified at once.
                    taskMoreTitleBeans.clear();
                    adapter.notifyDataSetChanged();
                    mTitCurrentPage = 1;
                    toRequest(ApiContants.EventTags.BRANDLIST);
                } else {
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the next page without a network check; if the request fails,
                // the exception callbacks undo the increment.
                mTitCurrentPage++;
                toRequest(ApiContants.EventTags.BRANDLIST);
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.BRANDLIST) {
            HashMap<String, String> hashMap = new HashMap<>();
            // E.g. a refresh followed by two load-mores sends currentPage "3" with pageSize "20".
            hashMap.put("currentPage", "" + mTitCurrentPage);
            hashMap.put("pageSize", "20");
            iCommonRequestPresenter.request(eventTag, mContext, "DesignTool/Enterprise/Brand/List", hashMap);
        } else if (eventTag == ApiContants.EventTags.CONTROLLIST) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Requires a non-empty brand list and a valid selectTitlePostion; both callers set the
            // selection before calling.
            hashMap.put("brandId", taskMoreTitleBeans.get(selectTitlePostion).getEnterpriseBrandId());
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/Control/List", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.BRANDLIST) {
            // Items parsed from content.items are appended, so later pages extend the list built
            // since the last refresh.
            taskMoreTitleBeans.addAll(new JsonHelper<TaskMoreTitleBean>(TaskMoreTitleBean.class).getDatas(result, "content", "items"));
            if (taskMoreTitleBeans.size() != 0) {
                // Only the first page auto-selects brand 0 and fetches its controls, so later
                // pages keep the user's selection. An empty first page leaves the control list
                // untouched.
                if (mTitCurrentPage == 1) {
                    taskMoreTitleBeans.get(0).setSelect(true);
                    selectTitlePostion = 0;
                    //请求一个
                    toRequest(ApiContants.EventTags.CONTROLLIST);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (eventTag == ApiContants.EventTags.CONTROLLIST) {
            // Each response replaces the control list with the one for the currently selected
            // brand.
            taskMoreValueBeans.clear();
            taskMoreValueBeans.addAll(new JsonHelper<TaskMoreValueBean>(TaskMoreValueBean.class).getDatas(result, "content"));
            valueAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Rolls the page back so the next load-more asks for the same page again; e.g. a failed
        // page 3 returns the counter to 2. Page 1 is never rolled back, since refresh sets it to 1
        // anyway.
        if (eventTag == ApiContants.EventTags.BRANDLIST && mTitCurrentPage > 1) {
            mTitCurrentPage--;
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.BRANDLIST && mTitCurrentPage > 1) {
            mTitCurrentPage--;
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // The end of any request, including a control-list request, calls finishAllLoad to stop
        // both refresh and load-more indicators. Any exception it throws is ignored.
        if (!status) {
            try {
               titTwinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A brand tap clears every selection flag, marks the tapped brand, stores its index and then
     * loads that brand's controls.
     */
    public void refreshListView() {
        adapter = new TaskMoreTitleAdapter(mContext, taskMoreTitleBeans);
        titRecyclerView.setAdapter(adapter);
        titRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        titRecyclerView.setLayoutManager(layoutManager);
        adapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                for (TaskMoreTitleBean bean : taskMoreTitleBeans) {
                    bean.setSelect(false);
                }
                selectTitlePostion = postion;
                taskMoreTitleBeans.get(postion).setSelect(true);
                adapter.notifyDataSetChanged();
                //请求列表
                toRequest(ApiContants.EventTags.CONTROLLIST);
            }
        });
    }

    /**
     * A control tap marks it and passes "id" and "title" (brand name followed by control name) to
     * CommonHelper.goResult with TaskMainActivity.RECODEMORE, the code that TaskMainActivity's
     * onActivityResult checks before reading these extras.
     */
    public void refreshListViewValue() {
        valueAdapter = new TaskMoreValueAdapter(mContext, taskMoreValueBeans);
        valueRecyclerView.setAdapter(valueAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        valueRecyclerView.setLayoutManager(layoutManager);
        valueAdapter.setItemClick(new IRecyclerItemClickListener() {
            @Override
            public void itemClick(int postion) {
                for (TaskMoreValueBean bean : taskMoreValueBeans) {
                    bean.setSelect(false);
                }
                taskMoreValueBeans.get(postion).setSelect(true);
                valueAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putString("id",taskMoreValueBeans.get(postion).getId());
                bundle.putString("title",taskMoreValueBeans.get(postion).getBrandName()+taskMoreValueBeans.get(postion).getName());
                CommonHelper.goResult(mContext, bundle,TaskMainActivity.RECODEMORE);
            }
        });
    }

}
