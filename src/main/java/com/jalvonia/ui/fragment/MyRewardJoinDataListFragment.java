/*
 * Shows a paged list of the reward entries the user is handling, and lets the user cancel
 * participation in one of them. initViewsAndEvents builds the request presenter, wires the
 * pull-to-refresh layout and the adapter, then starts a refresh. The refresh listener resets the
 * list and page and calls toRequest. Results come back through getRequestData and the exception
 * callbacks, keyed by event tag. To cancel, itemDelClick confirms in a dialog and stores the
 * chosen bean, then toRequest picks a URL and HTTP verb from its reward type; a successful cancel
 * triggers a fresh reload.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class MyRewardJoinDataListFragment extends BaseFragment implements ICommonViewUi,IRcyclerItemDelListener {
    /**
     * Because status is static, it holds one value for the whole class, and each newInstance call
     * overwrites it for every instance.
     */
    public static String status="???";

    public static MyRewardJoinDataListFragment newInstance(String str){
        MyRewardJoinDataListFragment fragment=new MyRewardJoinDataListFragment();
        status=str;
        return fragment;
    }

    ICommonRequestPresenter iCommonRequestPresenter;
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
        // The presenter must exist before the refresh starts, because the refresh callback calls
        // toRequest, which uses it.
        iCommonRequestPresenter=new CommonRequestPresenterImpl(mContext,this);
        initHeader();

        // The adapter has to be set before startRefresh, since onRefresh calls
        // adapter.notifyDataSetChanged and would hit a null adapter otherwise.
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    /**
     * Pages are appended here as they arrive, and the list is only emptied by a pull-down refresh;
     * it is the list handed to the adapter.
     */
    ArrayList<RewardDataBean> mResultList=new ArrayList<>();
    //当前的页数
    int mCurrentPage=0;
    //是否在访问网络
    boolean isRequesting=false;
    //总页数
    int pageCount=0;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myrewadjoindatalist;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 初始化上拉下拉刷新效果
     */
    private void initHeader () {
        HeaderLoadView headerView=new HeaderLoadView(mContext);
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
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing the list and restarting at page 1 makes a refresh reload from the top
                // instead of appending after the old rows.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage=1;
                if(NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.GROUPREWARDHANDLING);
                }else{
                    // Without a network the spinner is stopped at once and a retry view is shown;
                    // no request is sent.
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; if the request fails,
                // onRequestFailureException steps it back. For example, a failed load of page 3
                // returns the counter to 2, so the next load-more asks for page 3 again.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.GROUPREWARDHANDLING);
            }
        });

    }

    /**
     * 点击刷新按钮
     */
    @Override
    public void clickRefresh() {
        // The guard keeps a tap from starting a second refresh, and a second page-1 reload, while
        // one is still running.
        if(!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    /**
     * @param eventTag
     * 开始请求
     */
    @Override
    public void toRequest(int eventTag) {
        if(eventTag==ApiContants.EventTags.GROUPREWARDHANDLING) {
            HashMap<String, String> map = new HashMap<>();
            // The page number is sent as a string, with a fixed page size of 20 and rewardType 0.
            map.put("pageIndex", "" + mCurrentPage);
            map.put("pageSize", "20");
            map.put("rewardType","0");
            iCommonRequestPresenter.requestGet(eventTag, mContext,
                    "Bidding/GroupReward/BidderQuery/Handling", map);
        }else  if(eventTag==ApiContants.EventTags.GROUPREWARDDEL){
            HashMap<String, String> map=new HashMap<>();
            // The reward type selects both endpoint and verb: "1" sends a delete to the material
            // path, while "2" and "3" send a put to their cancel paths. Any other type sends
            // nothing, so no progress or result follows. rewardDataBean must already be set, which
            // itemDelClick does.
            if(rewardDataBean.getRewardType().equals("1")){
                delUrl = "Bidding/MaterialReward/bidding/" + rewardDataBean.getBidingId();
                iCommonRequestPresenter.del(eventTag, mContext, delUrl, map);
            }
            else if(rewardDataBean.getRewardType().equals("2")) {
                delUrl = "Bidding/DesignBiding/cancel/" + rewardDataBean.getBidingId();
                iCommonRequestPresenter.put(eventTag, mContext, delUrl, map);
            }else if(rewardDataBean.getRewardType().equals("3")) {
                delUrl = "Bidding/CostumeBiding/cancel/" + rewardDataBean.getBidingId();
                iCommonRequestPresenter.put(eventTag, mContext, delUrl, map);
            }


        }
    }

    /**
     * @param eventTag
     * @params data  响应接口数据信息
     * 网络请求结果
     */
    @Override
    public void getRequestData(int eventTag, String data) {
        if (eventTag == ApiContants.EventTags.GROUPREWARDHANDLING) {
            // Both header and footer are stopped, because this response may answer either a
            // refresh or a load-more.
            twinklingRefresh.finishAllLoad();
            try {
                String datasStr = new JSONObject(data).getString("content");
                // The "content" object's "list" array is parsed into beans and appended. An empty
                // page adds nothing, and the empty view appears only if no rows exist at all.
                mResultList.addAll(new JsonHelper(RewardDataBean.class).getDatas(datasStr,"list"));
                adapter.notifyDataSetChanged();
                if (mResultList.size() == 0) {
                    showDefault(R.drawable.pic_empty_reward, "暂无内容,赶快参与需求吧");
                }else{
                    dimissDefault();
                }
            } catch (JSONException e) {
                // A parse error is only printed; the loaders were already stopped above, and the
                // list keeps whatever it held.
                e.printStackTrace();
            }
        }else if(eventTag==ApiContants.EventTags.GROUPREWARDDEL){
            if(HttpStatusHelper.isSuccess(data)){
                dimissProgressSuccess();
                // A successful cancel starts a refresh, which clears the list and reloads from
                // page 1, so the cancelled entry drops out.
                twinklingRefresh.startRefresh();
            }else {
                dimissProgressFail();
            }
        }
    }


    /**
     * @param eventTag
     * @param errorMsg
     * 解析异常，报错
     */
    @Override
    public void onRequestSuccessException(int eventTag, String errorMsg) {
        // Stops both loaders and any cancel progress whichever tag failed. Only the list request,
        // with nothing listed yet, falls back to the empty view.
        twinklingRefresh.finishAllLoad();
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GROUPREWARDHANDLING) {
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_reward, "暂无内容,赶快参与需求吧");
            }
        }else if(eventTag==ApiContants.EventTags.GROUPREWARDDEL){
            showToast(errorMsg);
        }
    }

    /**
     * @param eventTag
     * @param msg
     * 网络请求失败
     */
    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Only a failed list load past page 1 rolls the counter back; page 1 needs no rollback,
        // since each refresh sets it to 1 anyway.
        if (eventTag == ApiContants.EventTags.GROUPREWARDHANDLING && mCurrentPage > 1) {
            mCurrentPage--;
        }
        twinklingRefresh.finishAllLoad();
        dimissProgressFail();
    }

    /**
     * @param eventTag
     * @param isRequest
     * 显示进度条
     */
    @Override
    public void isRequesting(int eventTag, boolean isRequest) {
        // Only the cancel request shows a progress dialog; list loads rely on the refresh layout's
        // header and footer. The dialog is dismissed in the result callbacks, not here.
        if(eventTag==ApiContants.EventTags.GROUPREWARDDEL){
            if(isRequest) {
                showProgress();
            }
        }
    }

    RewardJoinListAdapter adapter;
    /**
     * 适配
     */
    public void refreshListView(){
        // The fragment is passed as the item listener, so row taps reach itemClick and
        // itemDelClick.
        adapter=new RewardJoinListAdapter(mContext,mResultList,this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Holds the entry chosen for cancelling between the dialog confirmation and the request built
     * in toRequest.
     */
    RewardDataBean rewardDataBean;
    String delUrl="";
    /**
     * @param postion
     * item点击效果
     */
    @Override
    public void itemClick(int postion) {

    }

    /**
     * @param postion
     * 删除数据
     */
    @Override
    public void itemDelClick(final int postion) {
        final RewardDataBean selectedBean = mResultList.get(postion);
        new MaterialDialog.Builder(mContext).content("取消参与该需求?").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.cancel();
                // The item is read when the dialog is opened, so the confirmed item is the one the
                // user picked.
                rewardDataBean = selectedBean;
                toRequest(ApiContants.EventTags.GROUPREWARDDEL);
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.cancel();
            }
        }).show();
    }

}
