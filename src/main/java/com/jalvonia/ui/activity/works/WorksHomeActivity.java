/*
 * Shows a company workbench home screen: a vertical list of paged task items, headed by the latest
 * notice and the enterprise profile. Each request goes through the common presenter with an event
 * tag, and its reply comes back to `getRequestData` or one of the two exception callbacks, which
 * branch on that tag. Index 0 of `mResultList` is always an empty `WorksListBean` placeholder that
 * the adapter uses for its header row, so every "empty" check compares against a size of 1.
 * Pull-to-refresh resets the list to that placeholder and loads page 1, load-more loads the next
 * page, and a failed page request rolls the page number back. EventBus posts tagged `WORKSUPDATE`
 * or `NOTICEUPDATE` trigger a reload.
 */
package com.jalvonia.ui.activity.works;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MyInfoEnterPriseBean;
import com.jalvonia.been.WorksListBean;
import com.jalvonia.been.WorksNoticeBean;
import com.jalvonia.listeners.OnRecyclerViewScrollListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.adapter.works.WorksHomeAdapter;
import com.jalvonia.ui.dialog.WindowsRelease;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorksHomeActivity extends BaseActivity implements ICommonViewUi  {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.works_people_tv)
    LinearLayout worksPeopleTv;
    @BindView(R.id.works_list_tv)
    LinearLayout worksListTv;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;
    /**
     * Created in `initViewsAndEvents`; every request method depends on it.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    WorksHomeAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so each change here needs a
     * `notifyDataSetChanged` call before the screen updates.
     */
    ArrayList<WorksListBean> mResultList = new ArrayList<>();
    WorksNoticeBean worksNoticeBean;
    MyInfoEnterPriseBean myInfoEnterPriseBean;

    /**
     * Cached height of the first list child; 0 means it has not been measured yet.
     */
    int headerY = 0;
    /**
     * Shows the pinned `headerLayout` once the scroll value passes the height of the list's first
     * row, and hides it again below that.
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener{

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onMoved(int distanceX, int distanceY) {

        }

        @Override
        public void onBottom() {

        }

        @Override
        public void onScrollTop(int y) {
            // Measured lazily on the first callback, from the first attached child, and never
            // updated after that.
            if (headerY == 0) {
                headerY = recyclerView.getChildAt(0).getHeight();
            }

            // For example, with `headerY` at 300, y = 450 shows the header and y = 200 hides it; y
            // equal to 300 also hides it.
            if (y > headerY) {
                headerLayout.setVisibility(View.VISIBLE);
            }else{
                headerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stays 0 until the first `onRefresh` sets it to 1; load-more increments it from there.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    int pageCount = 0;

    @Override
    protected boolean isBindEventBusHere() {
        // Enables EventBus delivery so `onEvent` receives `PostResult` posts.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workshome;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The refresh listener installed here uses `adapter`, which `refreshListView` creates
        // below, before `startRefresh` fires the first `onRefresh`.
        initHeader();

        setToolbarTitle("企业管理");
        setToolbarRightTv("发布");

        iCommonRequestPresenter = new CommonRequestPresenterImpl(this,this);

        refreshListView();
        // Starting the refresh runs `onRefresh`, which loads page 1 of tasks; the notice and
        // enterprise requests are sent separately, alongside it.
        twinklingRefresh.startRefresh();
        toRequest(ApiContants.EventTags.WORKBENCHPROCLAMATION);
        toRequest(ApiContants.EventTags.ENTERPRISE);
    }

    @OnClick({R.id.works_people_tv, R.id.right_tv, R.id.works_list_tv})
    public void click(View view){
        if(view.getId()==R.id.works_people_tv){
            CommonHelper.goActivity(mContext,WorksFriendListActivity.class);
        } else if(view.getId() == R.id.right_tv){
            WindowsRelease windowsRelease = new WindowsRelease(this);
            windowsRelease.show(rightTv);
        }else if(view.getId() == R.id.works_list_tv){
            CommonHelper.goActivity(mContext,WorksBillActivity.class);
        }
    }

    /**
     * 刷新列表
     * */
    @Override
    public void onEvent(PostResult event) {
        // The base class handles the event first.
        super.onEvent(event);

        if(event.getTag().equals("WORKSUPDATE")){
            // A task update reruns the whole pull-to-refresh path, while a notice update only
            // refetches the notice.
            twinklingRefresh.startRefresh();
        }else if(event.getTag().equals("NOTICEUPDATE")){
            toRequest(ApiContants.EventTags.WORKBENCHPROCLAMATION);
        }
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);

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
                // Clearing and then re-adding a blank item keeps the header placeholder at index 0
                // before page 1 is requested.
                mResultList.clear();
                mResultList.add(new WorksListBean());
                adapter.notifyDataSetChanged();
                mCurrentPage=1;

                // When offline, no request is sent; the spinner stops at once and the retry view
                // is shown.
                if (NetHelper.isNetworkConnected(mContext)) {
                    toRequest(ApiContants.EventTags.WORKBENCHTASK);
                } else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; the exception callbacks step it back if
                // that page fails, e.g. a failed page 3 leaves `mCurrentPage` at 2.
                mCurrentPage += 1;
                toRequest(ApiContants.EventTags.WORKBENCHTASK);
            }
        });
    }

    @Override
    public void clickRefresh() {
        // Ignores retry taps while a refresh is already in progress; otherwise it restarts the
        // task list and refetches the notice.
        if(!twinklingRefresh.isRefreshing()){
            super.clickRefresh();
            twinklingRefresh.startRefresh();
            //通知
            toRequest(ApiContants.EventTags.WORKBENCHPROCLAMATION);
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if(eventTag == ApiContants.EventTags.WORKBENCHTASK){
            HashMap<String,String> map = new HashMap<>();
            // Task pages are 1-based here and hold 20 items each.
            map.put("pageIndex",""+mCurrentPage);
            map.put("pageSize","20");

            iCommonRequestPresenter.requestGet(ApiContants.EventTags.WORKBENCHTASK, mContext, "workbench/company/task/page", map);
        }else if(eventTag == ApiContants.EventTags.WORKBENCHPROCLAMATION){
            HashMap<String,String> map = new HashMap<>();
            // The notice request always asks for page 1; only its first entry is used, in
            // `getRequestData`.
            map.put("pageIndex","1");
            map.put("pageSize","20");

            iCommonRequestPresenter.requestGet(ApiContants.EventTags.WORKBENCHPROCLAMATION, mContext, "Workbench/Company/Proclamation/page", map);
        }else if(eventTag == ApiContants.EventTags.ENTERPRISE){
            // The enterprise request sends no parameters and passes the activity itself as the
            // context.
            iCommonRequestPresenter.requestGet(eventTag,this, "user/EnterpriseAuth", new HashMap<String,String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        try {
            // Stops both the refresh and the load-more indicators for every tag; any exception
            // from this call is ignored.
            twinklingRefresh.finishAllLoad();
        }catch (Exception e){}

        if(eventTag == ApiContants.EventTags.WORKBENCHTASK){
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonObject1 = jsonObject.getJSONObject("content");
                // If `content` or `pageCount` is missing, `JSONException` skips the append, and
                // the list and empty state stay unchanged.
                pageCount = jsonObject1.getInt("pageCount");

                // New items are appended after the existing ones, so pages accumulate behind the
                // placeholder; only `onRefresh` clears them.
                mResultList.addAll(new JsonHelper<WorksListBean>(WorksListBean.class).getDatas(result,"content","list"));

                // A size of 1 or less means only the placeholder is present, so the empty-state
                // view is shown.
                if(mResultList.size()<=1){
                    showDefault(R.drawable.pic_empty_search,"暂无相关搜索结果");
                }else{
                    dimissDefault();
                }

                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(eventTag == ApiContants.EventTags.WORKBENCHPROCLAMATION){
            try {
                List<WorksNoticeBean> worksNoticeBeans =new JsonHelper<WorksNoticeBean>(WorksNoticeBean.class).getDatas(result,"content","list");
                // An empty notice list makes `get(0)` throw; the catch below then leaves the
                // adapter's previous notice in place.
                worksNoticeBean = worksNoticeBeans.get(0);

                adapter.setWorksNoticeBean(worksNoticeBean);
                adapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Handled outside the try blocks, so a parse error here is not caught by this method.
        if(eventTag == ApiContants.EventTags.ENTERPRISE){
            dimissProgressSuccess();
            myInfoEnterPriseBean = new JsonHelper<>(MyInfoEnterPriseBean.class).getData(result,"content");
            adapter.setMyInfoEnterPriseBean(myInfoEnterPriseBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        try {
            twinklingRefresh.finishAllLoad();
        }catch (Exception e){}

        // The rollback applies only above page 1, so the page never drops below 1 after a failed
        // refresh.
        if (eventTag == ApiContants.EventTags.WORKBENCHTASK && mCurrentPage > 1) {
            mCurrentPage -= 1;
        }

        // the first item is always the header placeholder
        if(eventTag == ApiContants.EventTags.WORKBENCHTASK && mResultList.size()<=1){
            showDefault(R.drawable.pic_empty_search,"暂无相关搜索结果");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // A failure stops the spinners and steps a failed load-more page back; the list and the
        // empty-state view keep their current state.
        try {
            twinklingRefresh.finishAllLoad();
        }catch (Exception e){}

        if (eventTag == ApiContants.EventTags.WORKBENCHTASK && mCurrentPage > 1) {
            mCurrentPage -= 1;
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {

    }

    /**
     * Adds the header placeholder and then builds the adapter on the shared list; each call adds
     * another placeholder.
     */
    public void refreshListView() {
        mResultList.add(new WorksListBean());

        adapter = new WorksHomeAdapter(mContext,mResultList);

        recyclerView.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Attaches the scroll listener that toggles the pinned header.
        recyclerView.addOnScrollListener(new MyScrollListener());
    }
}
