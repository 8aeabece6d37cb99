/*
 * Lists the user's reward participations from Bidding/GroupReward/BidderQuery with pull-to-refresh
 * and paging, and lets the user cancel one from its row. The list load and the cancel both go
 * through toRequest under different event tags and come back through getRequestData or the
 * exception callbacks, which branch on the same tags. A confirmed cancel stores the chosen row in
 * rewardDataBean, and toRequest picks the endpoint and HTTP verb from its reward type. A
 * successful cancel starts a refresh that reloads from page 1. When the loaded list is empty an
 * empty-state image and message are shown.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.RewardDataBean;
import com.jalvonia.listeners.IRcyclerItemDelListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.RewardJoinListAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//个人包含 悬赏 我参与 素材，等的列表堪卡
public class MyRewardJoinAllDataListFragment extends BaseFragment implements ICommonViewUi, IRcyclerItemDelListener {
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    RewardJoinListAdapter adapter;
    ArrayList<RewardDataBean> mResultList = new ArrayList<>();
    /**
     * Row whose cancel the user confirmed; toRequest reads it for GROUPREWARDDEL, so it is set
     * just before that call.
     */
    RewardDataBean rewardDataBean;
    /**
     * Starts at 0, but onRefresh sets it to 1 before the first list request, so pages sent are
     * one-based.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    public static String status = "???";
    int pageCount = 0;
    /**
     * Rebuilt for every cancel from the row's reward type and bidding id.
     */
    String delUrl = "";


    public static MyRewardJoinAllDataListFragment newInstance(String content) {//Fragment 传值
        MyRewardJoinAllDataListFragment fragment = new MyRewardJoinAllDataListFragment();
        status = content;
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

        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
        twinklingRefresh.startRefresh();

    }

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.fragment_myrewadjoindatalist;
    }

    /**
     * False keeps this fragment off the event bus; it reloads itself after a cancel instead.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        // A bottom view is set here so load-more shows its own indicator.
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
                // Clears the shown rows before page 1 is requested, so a refresh replaces the list
                // rather than extending it.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.GROUPREWARD);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mCurrentPage += 1;
                toRequest(ApiContants.EventTags.GROUPREWARD);

            }

        });
    }

    @Override
    public void clickRefresh() {
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // List request as a GET with pageIndex, 20 rows per page and rewardType 0; page 2 asks for
        // rows 21 to 40.
        if (eventTag == ApiContants.EventTags.GROUPREWARD)//加载列表数据
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("pageIndex", "" + mCurrentPage);
            map.put("pageSize", "20");
            map.put("rewardType", "0");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Bidding/GroupReward/BidderQuery", map);
        } else if (eventTag == ApiContants.EventTags.GROUPREWARDDEL) {
            HashMap<String, String> map = new HashMap<>();
            // The cancel call depends on reward type: 1 sends a DELETE to the MaterialReward
            // bidding path, 2 and 3 send a PUT to the DesignBiding or CostumeBiding cancel path,
            // each ending in the bidding id. For example, type 2 with bidding id 57 sends PUT
            // Bidding/DesignBiding/cancel/57. Any other type sends nothing.
            if (rewardDataBean.getRewardType().equals("1"))
            {
                delUrl = "Bidding/MaterialReward/bidding/" + rewardDataBean.getBidingId();
                iCommonRequestPresenter.del(eventTag, mContext, delUrl, map);
            } else if (rewardDataBean.getRewardType().equals("2")) {
                delUrl = "Bidding/DesignBiding/cancel/" + rewardDataBean.getBidingId();
                iCommonRequestPresenter.put(eventTag, mContext, delUrl, map);
            } else if (rewardDataBean.getRewardType().equals("3")) {
                delUrl = "Bidding/CostumeBiding/cancel/" + rewardDataBean.getBidingId();
                iCommonRequestPresenter.put(eventTag, mContext, delUrl, map);
            }
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GROUPREWARD)//列表请求成功
        {
            // Stops both indicators before parsing, so they end even when the JSON is malformed.
            twinklingRefresh.finishAllLoad();
            JSONObject jsonObject;
            try {

                jsonObject = new JSONObject(result);
                // content is read as a string, and the list array inside it is parsed and appended
                // to the rows already shown.
                result = jsonObject.getString("content");
                mResultList.addAll(new JsonHelper(RewardDataBean.class).getDatas(result, "list"));
                adapter.notifyDataSetChanged();
                // Checks the whole list after appending, so the empty state appears only when no
                // page returned any rows.
                if (mResultList.size() == 0) {
                    showDefault(R.drawable.pic_empty_reward, "暂无内容,赶快参与需求吧");
                } else {
                    dimissDefault();
                }
            } catch (JSONException e) {
                // On a JSON error the exception is only logged; rows already shown stay and the
                // empty state is not changed.
                e.printStackTrace();
            }


        } else if (eventTag == ApiContants.EventTags.GROUPREWARDDEL) {
            // The progress shown in isRequesting is closed with either a success or a failure
            // look, depending on the response status.
            if (HttpStatusHelper.isSuccess(result)) //请求返回成功
            {
                dimissProgressSuccess();
                // Reloads from page 1 so the cancelled participation is reflected in the list.
                twinklingRefresh.startRefresh();//取消参与需求，刷新列表
            } else {

                dimissProgressFail();
            }
        }


    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Runs for both tags: stops the indicators and closes any cancel progress before the
        // tag-specific handling.
        twinklingRefresh.finishAllLoad();
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GROUPREWARD) {
            // Steps back from a failed load-more so the same page is asked for next time; page 1
            // is never lowered.
            if (mCurrentPage > 1) {
                mCurrentPage -= 1;
            }
            // With nothing loaded, a failed first load still shows the empty state instead of a
            // blank list.
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_reward, "暂无内容,赶快参与需求吧");
            }
        } else if (eventTag == ApiContants.EventTags.GROUPREWARDDEL) {
            showToast(msg);
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same cleanup as above, but no toast or empty state is shown for this kind of failure.
        twinklingRefresh.finishAllLoad();
        if (eventTag == ApiContants.EventTags.GROUPREWARD && mCurrentPage > 1) {
            mCurrentPage -= 1;
        }

        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only the cancel shows a progress dialog; the list relies on the refresh indicators, and
        // the dialog is closed in the result callbacks.
        if (eventTag == ApiContants.EventTags.GROUPREWARDDEL) {
            if (status) {
                showProgress();
            }
        }
    }

    /*
     * 初始化Rcyclerview
     */
    public void refreshListView() {
        // Passing this as the listener routes each row's delete action to itemDelClick.
        adapter = new RewardJoinListAdapter(mContext, mResultList, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void itemClick(int postion) {

    }

    @Override
    public void itemDelClick(final int postion) {
        // Nothing is sent until the user confirms. The row is read when the dialog is opened, so
        // the confirmed row is the one the user picked.
        final RewardDataBean selectedBean = mResultList.get(postion);
        new MaterialDialog.Builder(mContext)
                .content("取消参与该需求?")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                        // Stored only once the user confirms, right before toRequest reads it to
                        // build the cancel request.
                        rewardDataBean = selectedBean;
                        toRequest(ApiContants.EventTags.GROUPREWARDDEL);

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                }).show();

    }
}
