/*
 * Shows the user's sent rewards as a paged list with pull-to-refresh and load-more, and lets a row
 * be deleted after a confirmation dialog. initViewsAndEvents must run first: it creates the
 * request presenter, configures the refresh layout and builds the adapter that the refresh
 * listener notifies. A refresh clears the list and asks for page 1, load-more asks for the next
 * page, and each reply is appended in getRequestData. A delete sends a request chosen by the row's
 * reward type, and on success starts a new refresh so the list reloads from page 1. The presenter
 * answers through getRequestData, the two exception callbacks and isRequesting, each keyed by the
 * event tag.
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
import com.jalvonia.been.RewardSendDataBean;
import com.jalvonia.listeners.IRcyclerItemDelListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.RewardSendListAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRewardSendFragment extends BaseFragment implements ICommonViewUi, IRcyclerItemDelListener {

    /**
     * Static, so newInstance writes one value shared by every instance of this fragment, and the
     * last call wins.
     */
    public static String status = "???";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    ArrayList<RewardSendDataBean> mResultList = new ArrayList<>();
    /**
     * Sent as pageIndex. Each refresh sets it to 1, load-more raises it, and a failed load-more
     * steps it back.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    int pageCount = 0;
    String delUrl = "";
    /**
     * The row chosen for deletion. It is set when the dialog is confirmed and read by toRequest
     * for GROUPREWARDDEL.
     */
    RewardSendDataBean rewardSendDataBean;
    RewardSendListAdapter adapter;
    ICommonRequestPresenter iCommonRequestPresenter;

    public static MyRewardSendFragment newInstance(String content) {
        MyRewardSendFragment fragment = new MyRewardSendFragment();
        status = content;
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // Starts the first load; the refresh listener then clears the list and requests page 1.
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
        refreshListView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myrewardsend;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // getRequestData appends, so a refresh has to start from an empty list.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                // Offline, the list stays cleared and the retry view is shown instead of sending a
                // request.
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.REWARDERQUERY);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before sending; the exception callbacks step it back, so a failed page
                // 3 returns it to 2 and the next load-more asks for 3 again.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.REWARDERQUERY);
            }
        });
    }

    @Override
    public void clickRefresh() {
        // Restarts only when idle, so a tap on the retry view cannot stack a second refresh on a
        // running one.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.REWARDERQUERY) {
            HashMap<String, String> map = new HashMap<>();
            map.put("pageIndex", mCurrentPage + "");
            map.put("pageSize", "20");
            map.put("rewardType", "0");
            // Each query asks for 20 rows of the page held in mCurrentPage.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Bidding/GroupReward/RewarderQuery", map);
        } else if (eventTag == ApiContants.EventTags.GROUPREWARDDEL) {
            HashMap<String, String> map = new HashMap<>();
            // The endpoint and HTTP verb depend on rewardType: "1" is removed with a delete call,
            // while "2" and "3" go to a reward/down path via put. Any other type sends nothing, so
            // no callback follows.
            if (rewardSendDataBean.getRewardType().equals("1")) {
                delUrl = "Bidding/MaterialReward/reward/" + rewardSendDataBean.getRewardId();
                iCommonRequestPresenter.del(eventTag, mContext, delUrl, map);
            } else if (rewardSendDataBean.getRewardType().equals("2")) {
                delUrl = "Bidding/DesignReward/reward/down/" + rewardSendDataBean.getRewardId();
                iCommonRequestPresenter.put(eventTag, mContext, delUrl, map);
            } else if (rewardSendDataBean.getRewardType().equals("3")) {
                delUrl = "Bidding/CostumeReward/reward/down/" + rewardSendDataBean.getRewardId();
                iCommonRequestPresenter.put(eventTag, mContext, delUrl, map);
            }
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.REWARDERQUERY) {
            // Stops both indicators before parsing, so they end even when the JSON is malformed.
            twinklingRefresh.finishAllLoad();
            try {
                JSONObject jsonObjectMain = new JSONObject(result);
                // getString yields the content value as JSON text, which is handed to JsonHelper
                // together with the key list.
                String jsonObject = jsonObjectMain.getString("content");
                mResultList.addAll(new JsonHelper(RewardSendDataBean.class).getDatas(jsonObject, "list"));
                adapter.notifyDataSetChanged();
                // The check runs after appending, so the placeholder shows only when the whole
                // list is empty, not just this page.
                if (mResultList.size() == 0) {
                    showDefault(R.drawable.pic_empty_reward, "暂无内容,赶快发出需求吧");
                } else {
                    dimissDefault();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventTag == ApiContants.EventTags.GROUPREWARDDEL) {     //删除需求
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                // Reloads from page 1 so the removed row disappears.
                twinklingRefresh.startRefresh();
            } else {
                dimissProgressFail();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        twinklingRefresh.finishAllLoad();
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.REWARDERQUERY) {
            // Undoes the load-more advance. Page 1 is never lowered, so a failed refresh leaves
            // the page at 1.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_reward, "暂无内容,赶快发出需求吧");
            }
        } else if (eventTag == ApiContants.EventTags.GROUPREWARDDEL) {
            showToast(msg);
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        twinklingRefresh.finishAllLoad();
        dimissProgressFail();
        // Same page rollback as for a reported error, but without the empty placeholder or toast.
        if (eventTag == ApiContants.EventTags.REWARDERQUERY && mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (eventTag == ApiContants.EventTags.GROUPREWARDDEL) {
            // Only a delete shows a progress dialog, and it is closed in getRequestData or the
            // exception callbacks. List loads rely on the refresh layout's own indicators.
            if (status) {
                showProgress();
            }
        }
    }

    public void refreshListView() {
        // The fragment is passed as the item listener, so the adapter's delete action reaches
        // itemDelClick. The adapter shares mResultList, which is why callers change that list and
        // then notify.
        adapter = new RewardSendListAdapter(mContext, mResultList, this);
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
        // postion indexes mResultList in the order the adapter shows it.
        final RewardSendDataBean selectedBean = mResultList.get(postion);
        new MaterialDialog.Builder(mContext)
                .content("删除该需求?")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                        // The row is read when the dialog is opened, so the confirmed reward is
                        // the one the user picked.
                        rewardSendDataBean = selectedBean;
                        toRequest(ApiContants.EventTags.GROUPREWARDDEL);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
