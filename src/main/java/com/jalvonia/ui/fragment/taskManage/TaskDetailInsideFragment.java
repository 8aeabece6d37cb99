/*
 * Shows a paged, pull-to-refresh list of internal style survey entries for one control id, where
 * each entry also carries a status for several task types. initViewsAndEvents builds the
 * presenter, the refresh header and the adapter, reads controlId and starts a refresh. onRefresh
 * and onLoadMore set mCurrentPage and call toRequest. The presenter's callbacks then parse results
 * into mResultList, which the adapter draws from, roll the page back on errors and close the
 * loading indicators. A bus event tagged TASKINSIDEUPDATE with result 0 starts the refresh again.
 */
package com.jalvonia.ui.fragment.taskManage;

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
import com.jalvonia.been.TaskStyleSurveyBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.taskManage.TaskEveryDetailActivity;
import com.jalvonia.ui.adapter.task.TaskInsideAdapter;
import com.jalvonia.ui.fragment.BaseFragment;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailInsideFragment extends BaseFragment implements ICommonViewUi, IRecyclerItemClickListener {
    Unbinder unbinder;

    /**
     * Sets no arguments, so whoever shows the fragment must supply a Bundle with "data";
     * initViewsAndEvents reads it as controlId.
     */
    public static TaskDetailInsideFragment newInstance(String content) {
        TaskDetailInsideFragment fragment = new TaskDetailInsideFragment();
        status = content;
        return fragment;
    }

    /**
     * Static, so every instance shares one value, and each newInstance call replaces it.
     */
    public static String status = "";
    String controlId;
    TaskInsideAdapter adapter;
    ICommonRequestPresenter iCommonRequestPresenter;
    ArrayList<TaskStyleSurveyBean> mResultList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    /**
     * One-based page index. A refresh resets it to 1, load-more increments it, and a failed
     * request steps it back.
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
        // startRefresh must come last, because it triggers onRefresh, which needs the presenter,
        // the adapter and controlId to exist.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        refreshListView();
        controlId = getArguments().getString("data");
        twinklingRefresh.startRefresh();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_taskdetailinside;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Result 0 selects this list; any other value, such as 1, leaves it alone. The result has
        // to parse as an integer.
        if (postResult.getTag().equals("TASKINSIDEUPDATE") && Integer.parseInt(postResult.getResult().toString()) == 0) {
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
                // The old rows are cleared and shown as gone before page 1 is fetched, so the new
                // results are not appended after stale ones.
                mResultList.clear();
                mCurrentPage = 1;
                adapter.notifyDataSetChanged();
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.TASKWORKSTYLE);
                } else {
                    // When offline, no request is sent and isRequesting will never run, so the
                    // spinner is closed here and the retry view is shown.
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request. If that request fails, it drops back, so
                // page 4 failing returns the index to 3 and the next pull asks for 4 again.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.TASKWORKSTYLE);
            }

        });
    }

    @Override
    public void clickRefresh() {/**点击刷新*/
        // Starting a refresh while one is running would clear the list under a pending request, so
        // the click is ignored then.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }

    }

    public void refreshListView() {
        adapter = new TaskInsideAdapter(mContext, mResultList,this);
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
            // Sends the page and a fixed size of 20, with no isExternal key, followed by the host
            // activity's search filters. Those filters are merged last and override any matching
            // key. The host must be a TaskEveryDetailActivity for the cast to succeed.
            hashMap.put("page.pageIndex", mCurrentPage + "");
            hashMap.put("page.pageSize", "20");
            hashMap.putAll(((TaskEveryDetailActivity)mActivity).getSearch());
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/Survey/FromeworkStyleTaskSurvey/"
                    + controlId, hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.TASKWORKSTYLE) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject json;
                // Each item of content.list becomes one bean holding designNumber and id, filled
                // from its taskList before being appended, so pages pile up in request order.
                for (int pos = 0; pos < jsonObject.getJSONObject("content").getJSONArray("list").length(); pos++) {
                    JSONObject jsonTask = jsonObject.getJSONObject("content").getJSONArray("list").getJSONObject(pos);
                    TaskStyleSurveyBean taskStyleSurveyBean = new TaskStyleSurveyBean();
                    taskStyleSurveyBean.setDesignNumber(jsonTask.getString("designNumber"));
                    taskStyleSurveyBean.setId(jsonTask.getString("id"));
                    for (int posTask = 0; posTask < jsonTask.getJSONArray("taskList").length(); posTask++) {
                        // Entries that StringHelper.isEmpty reports as empty are skipped before
                        // being read as objects.
                        if (!StringHelper.isEmpty(jsonTask.getJSONArray("taskList").getString(posTask))) {
                            json = jsonTask.getJSONArray("taskList").getJSONObject(posTask);
                            // Entries without taskTypeName are ignored. Each recognised name
                            // stores that entry's status through its own setter, and unmatched
                            // names are dropped. If two entries carry the same name, the later one
                            // overwrites the earlier.
                            if (json.has("taskTypeName")) {
                                if (json.getString("taskTypeName").equals("\u6b3e\u5f0f\u8bbe\u8ba1")) {
                                    taskStyleSurveyBean.set款式设计(json.getString("status"));
                                } else if (json.getString("taskTypeName").equals("\u6750\u6599\u91c7\u8d2d")) {
                                    taskStyleSurveyBean.set材料采购(json.getString("status"));
                                } else if (json.getString("taskTypeName").equals("\u7eb8\u6837\u5236\u4f5c")) {
                                    taskStyleSurveyBean.set纸样制作(json.getString("status"));
                                } else if (json.getString("taskTypeName").equals("\u6837\u54c1\u5236\u4f5c")) {
                                    taskStyleSurveyBean.set样品制作(json.getString("status"));
                                } else if (json.getString("taskTypeName").equals("\u6210\u672c\u6838\u7b97")) {
                                    taskStyleSurveyBean.set成本核算(json.getString("status"));
                                }
                            }
                        }
                    }
                    // The bean is added only after its whole taskList has been read. A
                    // JSONException inside it drops this bean, keeps the earlier ones and skips
                    // the adapter notification below.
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
        // Rolls back a load-more increment so the same page is asked for next time; page 1 stays
        // at 1.
        if (eventTag == ApiContants.EventTags.TASKWORKSTYLE && mCurrentPage > 1) {
            mCurrentPage--;
        }
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // The same rollback applies to requests that failed outright.
        if (eventTag == ApiContants.EventTags.TASKWORKSTYLE && mCurrentPage > 1) {
            mCurrentPage--;
        }
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // A status of false marks the end of a request. The indicators are closed only while the
        // fragment is not detached and the view field has not been cleared.
        if (!status && this!=null&&!this.isDetached()&&twinklingRefresh!=null) {
            twinklingRefresh.finishAllLoad();
        }
    }

}
