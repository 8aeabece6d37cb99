/*
 * Shows a vertically paged list of task detail pages, one per task passed in through the intent,
 * and loads each page's detail from the server only when that page is first shown.
 * initViewsAndEvents fills mResultList with one empty placeholder bean per task, wires the adapter
 * and paging layout manager, scrolls to the starting page and requests it. onPageSelected moves
 * currentPostion and requests pages not yet loaded. getRequestData writes the parsed bean into the
 * slot recorded in requestPostion and refreshes only that item. A TASKWAIT_UPDATE event, posted by
 * TaskReleaseRefuteActivity after an approval, reloads the current page.
 */
package com.jalvonia.ui.activity.taskManage;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TaskReleaseBean;
import com.jalvonia.been.TaskReleaseDetailBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.adapter.task.TaskReleaseDetailAdapter;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MyLayoutManager;
import com.jalvonia.view.NoRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskReleaseDetailActivity_  extends BaseActivity implements ICommonViewUi, MyLayoutManager.OnViewPagerListener {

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
    @BindView(R.id.recyclerView)
    NoRecyclerView recyclerView;

    ICommonRequestPresenter iCommonRequestPresenter;
    List<TaskReleaseBean> taskReleaseBeans;
    /**
     * Holds exactly one entry per task so the adapter's item count matches taskReleaseBeans;
     * entries start as empty beans and are replaced in place as their details arrive.
     */
    ArrayList<TaskReleaseDetailBean> mResultList=new ArrayList<>();
    TaskReleaseDetailAdapter adapter;
    /**
     * This is the page on screen, and the page that the next 726 request fetches.
     */
    int currentPostion=0;
    /**
     * The page that the last 726 request was made for, and that its response fills.
     */
    private int requestPostion=0;

    @Override
    protected boolean isBindEventBusHere() {
        // Must stay true so this activity receives the TASKWAIT_UPDATE event handled in onEvent.
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        switch (postResult.getTag()) {
            case "TASKWAIT_UPDATE":
                // Reloads the page at currentPostion, so after an approval the page on screen is
                // fetched again even though it is already marked as loaded.
                toRequest(ApiContants.EventTags.TASKORDERDETAIL);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_taskreleasedetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订货会资料");

        iCommonRequestPresenter = new CommonRequestPresenterImpl(TaskReleaseDetailActivity_.this, this);

        // Both extras are required: "data" must hold a serializable List<TaskReleaseBean> and
        // "postion" an index within it, so with a three-task list and postion 2 the third page
        // opens first.
        taskReleaseBeans= (List<TaskReleaseBean>) getIntent().getExtras().getSerializable("data");
        currentPostion=getIntent().getExtras().getInt("postion");
        // Placeholders are added before refreshListView so the adapter is created with its final
        // size.
        for (int i = 0; i <taskReleaseBeans.size() ; i++) {
            mResultList.add(new TaskReleaseDetailBean());
        }
        initHeader();

        refreshListView();
        // Scrolling happens before the first request so the page being fetched is the one that is
        // shown.
        recyclerView.scrollToPosition(currentPostion);
        toRequest(ApiContants.EventTags.TASKORDERDETAIL);

    }

    private void initHeader() {

    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.TASKORDERDETAIL) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Recording the page here lets getRequestData fill the right slot even if the user
            // swipes away before the response arrives.
            requestPostion=currentPostion;
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/ControlOrderDataTask/" + taskReleaseBeans.get(currentPostion).getId(), hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag==ApiContants.EventTags.TASKORDERDETAIL){
            // The bean is parsed from the "content" field of the response and replaces the
            // placeholder at requestPostion; setting its load flag keeps onPageSelected from
            // fetching it again.
            mResultList.set(requestPostion,new JsonHelper<TaskReleaseDetailBean>(TaskReleaseDetailBean.class).getData(result, "content"));
            mResultList.get(requestPostion).setLoadData(true);
            adapter.notifyItemChanged(requestPostion);
        }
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
        if(status){
            showProgress();
        }else{
            dimissProgress();
        }
    }

    public void refreshListView() {
        adapter=new TaskReleaseDetailAdapter(mContext,mResultList);
        // The layout manager reports page changes back to this activity through onPageSelected and
        // onPageRelease, which is what drives the lazy loading.
        MyLayoutManager myLayoutManager = new MyLayoutManager(mContext, OrientationHelper.VERTICAL,false);
        myLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(myLayoutManager);
        recyclerView.setAdapter(adapter);
        myLayoutManager.setOnViewPagerListener(this);

    }

    @Override
    public void onInitComplete(View view) {

    }

    @Override
    public void onPageRelease(boolean isNext, int position, View item) {
        Log.e("Task","释放位置:" + position + " 下一页:" + isNext);
    }

    @Override
    public void onPageSelected(final int position, boolean isBottom, View item) {
        Log.e("Task","选中位置:" + position + "  是否是滑动到底部:" + isBottom);
        currentPostion=position;
        // Only pages whose bean has not been loaded yet trigger a request, so swiping back to a
        // loaded page sends nothing.
        if (item!=null&&mResultList.get(currentPostion).isLoadData()==false){
            // The request is posted to this thread's looper so it runs after the layout manager's
            // callback has returned rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    toRequest(ApiContants.EventTags.TASKORDERDETAIL);
                }
            });

        }
    }
}
