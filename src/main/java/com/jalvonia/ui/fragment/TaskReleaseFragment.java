/*
 * Lists task approval entries loaded page by page from the server, and lets the user approve or
 * reject the selected ones in one batch. initViewsAndEvents creates the request presenter, sets up
 * the refresh layout and adapter, then starts a refresh. That refresh clears the list, sets the
 * page to 1 and sends the list request. Results come back through getRequestData and are appended.
 * When the "isShowOption" argument is true, event bus tags switch selection mode, select all
 * items, or open a confirm dialog. Confirming sends the batch request. On success the fragment
 * posts TASKWAIT_UPDATE.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TaskReleaseBean;
import com.jalvonia.listeners.IRcyclerItemDelListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.task.TaskReleaseAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class TaskReleaseFragment extends BaseFragment implements ICommonViewUi, IRcyclerItemDelListener {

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
     * The adapter is given this list. Every change is followed by notifyDataSetChanged.
     */
    ArrayList<TaskReleaseBean> mResultList = new ArrayList<>();
    Unbinder unbinder;


    ICommonRequestPresenter iCommonRequestPresenter;
    TaskReleaseAdapter adapter;
    /**
     * Sent as pageIndex. Each refresh resets it to 1 before the request, so the first page sent is
     * 1, not 0.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    int pageCount = 0;
    /**
     * Set by the TASKWAIT_AGREE or TASKWAIT_REBUT tag before the dialog opens. It picks
     * approvalStatus "2" (approve) or "3" (reject) and the success toast.
     */
    boolean isAgree = false;
    String status = "";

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
        // The "data" argument also becomes controlId in the list request. The "value" argument is
        // the last path segment of the list URL and is passed to the adapter.
        status = getArguments().getString("data");
        initHeader();
        refreshListView();
        // startRefresh triggers onRefresh below, which sends the first list request. So the
        // presenter and adapter must exist before this line.
        twinklingRefresh.startRefresh();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }


    @Override
    protected boolean isBindEventBusHere() {
        // True so that onEvent receives the selection and approval tags posted by other screens.
        return true;
    }

    @Override
    public void onEvent(final PostResult postResult) {
        super.onEvent(postResult);
        // Without the "isShowOption" argument, every tag is ignored here. For the selection tags,
        // the posted result must be a Boolean, because it is cast and unboxed.
        if (getArguments().getBoolean("isShowOption")) {
            if (postResult.getTag().equals("TASKWAITSELECT")) {
                // Selection mode is the opposite of the posted value: false turns checkboxes on,
                // true turns them off.
                if (!(boolean) postResult.getResult()) {
                    adapter.setSelect(true);
                } else {
                    adapter.setSelect(false);
                }
            } else if (postResult.getTag().equals("TASKWAITSELECT_ALL")) {
                // Every loaded item gets the same select flag, selected or not, and then one full
                // redraw follows.
                for (TaskReleaseBean bean : mResultList) {
                    bean.setSelect((boolean) postResult.getResult());
                }
                adapter.notifyDataSetChanged();
            } else if (postResult.getTag().equals("TASKWAIT_REBUT")) {
                isAgree = false;
                new MaterialDialog.Builder(mContext)
                        .content("是否审批驳回？")
                        .positiveText("是")
                        .negativeText("否")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Only the positive button sends the batch. Whichever tag opened
                                // the dialog last decides the status through isAgree.
                                toRequest(ApiContants.EventTags.TASKORDERBATCH);
                            }
                        })
                        .show();
            } else if (postResult.getTag().equals("TASKWAIT_AGREE")) {
                isAgree = true;
                new MaterialDialog.Builder(mContext)
                        .content("是否审批通过？")
                        .positiveText("是")
                        .negativeText("否")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                toRequest(ApiContants.EventTags.TASKORDERBATCH);
                            }
                        })
                        .show();
            }
        }
    }

    private void initHeader() {
        final HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        // The custom header and footer views must be set before the refresh layout starts a
        // refresh, or its default views are used.
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        //禁用时候头部与底部用不出现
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
                // The old rows are cleared and redrawn before the request, so a slow or failed
                // reply never shows stale data.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.TASKORDERTABDATA);
                } else {
                    // When offline, no request is sent. The spinner is stopped and a retry view is
                    // shown instead.
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Only the page number changes here. No request is sent from this callback.
                mCurrentPage++;
            }
        });
    }

    @Override
    public void clickRefresh() {
        // The check prevents a second list request while a refresh is already running.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }

    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.TASKORDERTABDATA) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("pageIndex", mCurrentPage + "");
            // The page size is fixed at 20 items.
            map.put("pageSize", "20");
            map.put("controlId", getArguments().getString("data"));
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/ControlOrderDataTask/Tab/Data/" + getArguments().getString("value"), map);
        } else if (eventTag == ApiContants.EventTags.TASKORDERBATCH) {
            HashMap<String, Object> map = new HashMap<>();
            // "2" approves and "3" rejects. The remark is always sent empty.
            map.put("approvalStatus", isAgree ? "2" : "3");
            map.put("approvalRemark", "");
            // Collect the ids of the selected items as a JSON array text
            String idlist = "[";
            for (TaskReleaseBean taskReleaseBean : mResultList) {
                if (taskReleaseBean.isSelect()) {
                    idlist = idlist + taskReleaseBean.getAuditApprovalId() + ",";
                }
            }
            try {
                // Example: selected ids 7 and 9 build "[7,9," and the trailing comma is cut,
                // giving "[7,9]". With nothing selected the text is just "[" of length 1, so it
                // becomes "[]".
                idlist = idlist.length() > 1 ? idlist.substring(0, idlist.length() - 1) + "]" : idlist + "]";
                map.put("idList", new JSONArray(idlist));
            } catch (JSONException e) {
                // If parsing fails, idList is left out of the map and the request is still sent
                // without it.
                e.printStackTrace();
            }
            iCommonRequestPresenter.requestJson(eventTag, mContext, "developService/AuditApproval/Approval/Batch", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.TASKORDERTABDATA) {
            // Items are read from result.content.list and appended, not swapped in. This relies on
            // onRefresh having cleared the list first.
            mResultList.addAll(new JsonHelper(TaskReleaseBean.class).getDatas(result, "content", "list"));
            adapter.notifyDataSetChanged();
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_search, "暂无内容");
            } else {
                dimissDefault();
            }
        } else if (eventTag == ApiContants.EventTags.TASKORDERBATCH) {
            if (isAgree) {
                showToast("审批通过");
            } else {
                showToast("审批驳回成功");
            }
            dimissProgressSuccess();
            // Subscribers to TASKWAIT_UPDATE decide how to react to the approval result.
            EventBus.getDefault().post(new PostResult("TASKWAIT_UPDATE"));
        }

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // The spinner is stopped for both request kinds. The list request then shows the empty
        // placeholder, and the batch request shows the server message.
        twinklingRefresh.finishAllLoad();
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.TASKORDERTABDATA) {
            showDefault(R.drawable.pic_empty_search, "暂无内容");
        } else if (eventTag == ApiContants.EventTags.TASKORDERBATCH) {
            showToast(msg);
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        twinklingRefresh.finishAllLoad();
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // The blocking progress dialog appears only when a batch request starts. List requests use
        // the refresh layout's own spinner.
        if (eventTag == ApiContants.EventTags.TASKORDERBATCH && status) {
            showProgress();
        }
        // The null check covers a request that ends after onDestroyView, once unbind has nulled
        // the refresh layout.
        if (!status && twinklingRefresh != null) {
            twinklingRefresh.finishAllLoad();
        }
    }

    public void refreshListView() {
        // A new adapter is built on each call with the shared list and the "value" argument. A
        // vertical LinearLayoutManager is set after it.
        adapter = new TaskReleaseAdapter(mContext, mResultList, getArguments().getString("value"));
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void itemClick(int postion) {


    }

    @Override
    public void itemDelClick(int postion) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the root view. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null. A second unbind would throw.
        unbinder.unbind();
    }
}
