/*
 * Shows a paged, pull-to-refresh list of external style survey entries for one control id, loaded
 * by GET requests and appended to a list the adapter draws from. initViewsAndEvents sets up the
 * presenter, the refresh layout and the adapter, then starts a refresh. The refresh listener
 * resets or advances mCurrentPage and calls toRequest. The presenter answers through
 * getRequestData, the two exception callbacks and isRequesting, and every change to mResultList is
 * followed by notifyDataSetChanged. A bus event tagged TASKINSIDEUPDATE with result 1 starts the
 * refresh again.
 */
package com.jalvonia.ui.fragment.taskManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TaskStyleSurveyExternalBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.taskManage.TaskEveryDetailActivity;
import com.jalvonia.ui.adapter.task.TaskExternalAdapter;
import com.jalvonia.ui.fragment.BaseFragment;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailExternalFragment extends BaseFragment implements ICommonViewUi, IRecyclerItemClickListener {
    Unbinder unbinder;

    /**
     * Creates the fragment and writes the static status, but sets no arguments. The caller must
     * attach a Bundle holding "data" before the view is built, or getArguments() in
     * initViewsAndEvents returns null.
     */
    public static TaskDetailExternalFragment newInstance(String content) {
        TaskDetailExternalFragment fragment = new TaskDetailExternalFragment();
        status = content;
        return fragment;
    }

    /**
     * Static, so one value is shared by every instance of this class, and each newInstance call
     * overwrites it.
     */
    public static String status = "";
    String controlId;
    TaskExternalAdapter adapter;
    ICommonRequestPresenter iCommonRequestPresenter;
    ArrayList<TaskStyleSurveyExternalBean> mResultList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    /**
     * One-based page index sent as page.pageIndex. A refresh sets it back to 1, load-more raises
     * it, and a failed request lowers it again.
     */
    int mCurrentPage = 1;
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
        // Order matters here: startRefresh at the end fires onRefresh, which uses the adapter, the
        // presenter and controlId, so all three are set before it.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
        controlId = getArguments().getString("data");
        twinklingRefresh.startRefresh();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_taskdetailexternal;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Only result 1 refreshes this list; any other value is ignored here. The result must be
        // an integer string, or parseInt throws.
        if (postResult.getTag().equals("TASKINSIDEUPDATE") && Integer.parseInt(postResult.getResult().toString()) == 1) {
            twinklingRefresh.startRefresh();
        }
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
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
                // The list is cleared and the adapter notified before the request, so old rows
                // vanish at once and page 1 is appended to an empty list rather than after the
                // previous content.
                mResultList.clear();
                mCurrentPage = 1;
                adapter.notifyDataSetChanged();
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.TASKWORKSTYLE);
                } else {
                    // With no connection no request is sent, so the spinner is closed here and the
                    // retry view is shown; mCurrentPage stays 1.
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request, and the exception callbacks step it
                // back on failure. For example, if page 3 fails the index returns to 2, so the
                // next load-more asks for 3 again. No connectivity check is made on this path.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.TASKWORKSTYLE);
            }

        });
    }

    @Override
    public void clickRefresh() {/**点击刷新*/
        // Clicks are ignored while a refresh is running, so two page-1 requests are not both
        // appended into the freshly cleared list.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }

    }

    public void refreshListView() {
        // The adapter holds this same mResultList instance, so rows change only when
        // notifyDataSetChanged follows a change to the list.
        adapter = new TaskExternalAdapter(mContext, mResultList,this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void itemClick(int postion) {

    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.TASKWORKSTYLE) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The query holds the current page, a fixed size of 20 and isExternal=true, followed
            // by the host activity's search filters. putAll runs last, so a filter with the same
            // key replaces any of these values. The cast requires the host activity to be a
            // TaskEveryDetailActivity.
            hashMap.put("page.pageIndex", mCurrentPage + "");
            hashMap.put("isExternal", "true");
            hashMap.put("page.pageSize", "20");
            hashMap.putAll(((TaskEveryDetailActivity) mActivity).getSearch());
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/Survey/FromeworkStyleTaskSurvey/"
                    + controlId, hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.TASKWORKSTYLE) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                // Expects {"content":{"list":[...]}}, with designNumber, id, approvalStatus and
                // auditStatus on each item. Each item becomes one bean appended to mResultList, so
                // load-more pages pile up after earlier ones. A missing key throws JSONException,
                // which ends the loop: beans added before it stay in the list, but the adapter is
                // not notified.
                for (int pos = 0; pos < jsonObject.getJSONObject("content").getJSONArray("list").length(); pos++) {
                    JSONObject jsonTask = jsonObject.getJSONObject("content").getJSONArray("list").getJSONObject(pos);
                    TaskStyleSurveyExternalBean taskStyleSurveyBean = new TaskStyleSurveyExternalBean();
                    taskStyleSurveyBean.setDesignNumber(jsonTask.getString("designNumber"));
                    taskStyleSurveyBean.setId(jsonTask.getString("id"));
                    taskStyleSurveyBean.setApprovalStatus(jsonTask.getString("approvalStatus"));
                    taskStyleSurveyBean.setAuditStatus(jsonTask.getString("auditStatus"));
                    mResultList.add(taskStyleSurveyBean);
                }

                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Undoes the load-more increment so the failed page is asked for again. Page 1 is never
        // lowered below 1.
        if (eventTag == ApiContants.EventTags.TASKWORKSTYLE && mCurrentPage > 1) {
            mCurrentPage--;
        }
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Applies the same page rollback as the success-exception path, here for requests that
        // failed outright.
        if (eventTag == ApiContants.EventTags.TASKWORKSTYLE && mCurrentPage > 1) {
            mCurrentPage--;
        }
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // A status of false means the request has ended, and finishAllLoad closes whichever
        // refresh or load-more indicator is open. The null check covers calls that arrive after
        // onDestroyView has unbound the views.
        if (!status && twinklingRefresh != null) {
            twinklingRefresh.finishAllLoad();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; onDestroyView unbinds
        // them, setting them back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind(); //解绑
    }
}
