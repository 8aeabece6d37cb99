/*
 * Shows the projects stored in one collection folder as a pull-to-refresh, paged list, and lets
 * the user select entries to delete them or move them to another folder. The folder comes from the
 * launching intent. Refresh reloads page 1 and load-more fetches the next page, both through the
 * recycler presenter, until the page count parsed from the last response is reached. Edit mode is
 * toggled from the toolbar text and reveals the bottom action bar, while select-all, move and
 * delete all work on the check flags of the beans in mResultList. Move and delete go through the
 * common request presenter, and a successful reply starts a new refresh and posts an update event
 * on the default EventBus.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.CollectionBean;
import com.jalvonia.been.CollectionProjectBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.MyCollectionProjectAdapter;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyCollectionProjectActivity extends BaseActivity implements IRecyclerViewUi, ICommonViewUi, DialogMyCollect.ItemCollect {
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
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.collection_handle_layout)
    RelativeLayout collectionHandleLayout;
    @BindView(R.id.all_checkbox)
    ImageView allCheckbox;
    @BindView(R.id.all_checkbox_tv)
    TextView allCheckboxTv;
    @BindView(R.id.yidong_tv)
    TextView yidongTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.all_checkbox_item)
    RelativeLayout allCheckboxItem;

    IRecyclerViewPresenter iRecyclerViewPresenter;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Backing list handed to each new adapter; a refresh replaces its contents, load-more appends
     * to it, and the selection actions read each bean's check flag.
     */
    ArrayList<CollectionProjectBean> mResultList = new ArrayList<>();
    MyCollectionProjectAdapter adapter;
    /**
     * Last page requested, set to 1 by each online refresh and compared with pageCount to decide
     * whether another page exists.
     */
    int mCurrentPage = 0;
    boolean isRequesting = false;
    /**
     * Total page count taken from the most recent list response by parseResult; because it starts
     * at 0, load-more just closes its indicator until a response has been parsed.
     */
    int pageCount = 0;
    boolean isAllCheck = false;
    CollectionBean collectionBean;
    /**
     * Ids of the checked entries, rebuilt from mResultList just before each move or delete and
     * read by toRequest to build the batch parameters.
     */
    ArrayList<String> collectList = new ArrayList<>();
    /**
     * Destination folder id handed back by the move dialog through itemCollect.
     */
    String collectFolderId;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mycollectionproject;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The launching intent must carry a Serializable CollectionBean under the key "data"; its
        // id scopes every list request and its name is the normal toolbar title.
        collectionBean = (CollectionBean) getIntent().getExtras().getSerializable("data");

        setToolbarTitle(collectionBean.getName());
        setToolbarRightTv("编辑");
        iRecyclerViewPresenter = new RecyclerViewPresenterImpl(this, this);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        initHeader();
        // Starting the refresh runs the onRefresh listener installed by initHeader, which sends
        // the page-1 request.
        twinklingRefresh.startRefresh();
    }

    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the one right after creation, so changes made
        // elsewhere show up when the screen comes back.
        twinklingRefresh.startRefresh();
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

        // Pull-down and pull-up gestures are routed to this activity's request methods.
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                toRefreshRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                toLoadMoreRequest();
            }
        });
    }

    @OnClick({R.id.right_tv, R.id.yidong_tv, R.id.cancel_tv, R.id.all_checkbox_item})
    public void click(View view) {
        if (view.getId() == R.id.right_tv) {
            // Edit mode lives in the adapter, so the toggle does nothing until the first refresh
            // has created one.
            if (adapter == null) return;
            if (!adapter.getExit()) {
                adapter.setExit(true);
                setToolbarTitle("编辑");
                setToolbarRightTv("完成");
                collectionHandleLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.setExit(false);
                setToolbarTitle(collectionBean.getName());
                setToolbarRightTv("编辑");
                collectionHandleLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.all_checkbox_item) {
            // Select-all flips the shared flag and writes it into every bean loaded so far;
            // entries appended by a later load-more are not touched by this pass.
            isAllCheck = !isAllCheck;
            allCheckbox.setImageResource(isAllCheck ? R.drawable.btn_select_highlighted : R.drawable.btn_select);
            for (CollectionProjectBean c : mResultList) {
                c.setCheck(isAllCheck);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.yidong_tv) {
            // The selection is recomputed from the check flags at click time, so ids left from an
            // earlier action are dropped.
            collectList.clear();
            for (CollectionProjectBean collectionProjectBean : mResultList) {
                if (collectionProjectBean.isCheck()) {
                    collectList.add(collectionProjectBean.getId());
                }
            }
            if (collectList.size() == 0) {
                showToast("请选择移动的内容");
            } else {
                // The dialog reports the chosen folder through itemCollect, which then sends the
                // move request.
                new DialogMyCollect(this, this).show();
            }
        } else if (view.getId() == R.id.cancel_tv) {
            collectList.clear();
            for (CollectionProjectBean collectionProjectBean : mResultList) {
                if (collectionProjectBean.isCheck()) {
                    collectList.add(collectionProjectBean.getId());
                }
            }
            if (collectList.size() == 0) {
                showToast("请选择删除的内容");
            } else {
                // Delete is sent at once with the ids just collected, and its outcome is handled
                // in getRequestData.
                toRequest(ApiContants.EventTags.DETELECOLLECT);
            }
        }
    }

    public void refreshListView() {
        // A new adapter replaces the old one on every refresh, and the edit-mode flag is carried
        // over to it.
        boolean exit = adapter != null && adapter.getExit();
        adapter = new MyCollectionProjectAdapter(mContext, mResultList);
        adapter.setExit(exit);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void toRefreshRequest() {
        // When offline, the spinner is stopped, and the retry view appears only if nothing is
        // loaded to keep on screen.
        if (NetHelper.isNetworkConnected(mContext)) {
            // A refresh always restarts at page 1, with 20 items per page.
            mCurrentPage = 1;

            HashMap<String, String> map = new HashMap<>();
            map.put("pageindex", mCurrentPage + "");
            map.put("pagesize", "20");
            map.put("folderId", collectionBean.getId());

            // The refresh_data status lets the exception callbacks tell a failed refresh apart
            // from a failed load-more.
            iRecyclerViewPresenter.loadData(ApiContants.EventTags.GETCOLLECTLIST, Contants.HttpStatus.refresh_data, mContext, "User/Personal/Collect/list", map);
        } else {
            twinklingRefresh.finishRefreshing();
            if (mResultList == null || mResultList.size() <= 0) {
                showRefreshRetry();
            }
        }
    }

    public void clickRefresh() {
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void toLoadMoreRequest() {
        if (isRequesting) return;
        // No page beyond pageCount is requested. With pageCount 3 and mCurrentPage 3 the loader
        // just closes, while with mCurrentPage 2 the page moves to 3 and page 3 is requested.
        if (pageCount <= mCurrentPage) {
            twinklingRefresh.finishLoadmore();
            return;
        } else {
            // The page advances before the request is sent and is stepped back by the exception
            // callbacks if the request fails.
            mCurrentPage++;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pageindex", mCurrentPage + "");
        map.put("pagesize", "20");
        map.put("folderId", collectionBean.getId());

        iRecyclerViewPresenter.loadData(ApiContants.EventTags.GETCOLLECTLIST, Contants.HttpStatus.loadmore_data, mContext, "User/Personal/Collect/list", map);
    }

    @Override
    public void getRefreshData(int eventTag, String result) {
        // The spinner is closed first so it stops even when parsing fails.
        twinklingRefresh.finishRefreshing();

        ArrayList<CollectionProjectBean> resultList = parseResult(result);

        // A failed parse returns null and leaves the list empty, which shows the empty-state view
        // instead of keeping the old entries.
        mResultList.clear();
        if (resultList != null && resultList.size() != 0) {
            mResultList.addAll(resultList);
        }
        if (mResultList.size() == 0) {
            showDefault(R.drawable.pic_empty_collection, "暂无内容,快去收藏吧");
        } else {
            dimissDefault();
        }
        refreshListView();
    }

    @Override
    public void getLoadMoreData(int eventTag, String result) {
        twinklingRefresh.finishLoadmore();
        ArrayList<CollectionProjectBean> resultList = parseResult(result);
        // A parse failure leaves the list as it was.
        if (resultList == null) {
            return;
        }
        if (resultList.size() == 0) {
        }
        mResultList.addAll(resultList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.DETELECOLLECT) {
            HashMap<String, String> map = new HashMap<>();
            // Each selected id becomes an indexed form field; for example, ids a and b give
            // collectIds[0]=a and collectIds[1]=b.
            for (int i = 0; i < collectList.size(); i++) {
                map.put("collectIds[" + i + "]", collectList.get(i));
            }
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Collect/BatchDelete", map);
        } else if (eventTag == ApiContants.EventTags.MOVECOLLECT) {
            HashMap<String, String> map = new HashMap<>();
            // Move sends the same indexed ids plus the destination folder that itemCollect stored.
            map.put("collectFolderId", collectFolderId);
            for (int i = 0; i < collectList.size(); i++) {
                map.put("collectIds[" + i + "]", collectList.get(i));
            }
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Collect/BatchMove", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.DETELECOLLECT) {
            // Success or failure is judged from the response text by HttpStatusHelper.
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                showToast("删除成功");
                // A successful delete reloads the list from page 1 and posts an UPDATECOLLECT
                // event for any other subscribers.
                twinklingRefresh.startRefresh();
                EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
            } else {
                dimissProgressFail();
                showToast("删除失败");
            }
        }

        if (eventTag == ApiContants.EventTags.MOVECOLLECT) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                showToast("移动收藏成功");
                EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
                twinklingRefresh.startRefresh();
            } else {
                dimissProgressFail();
                showToast("移动收藏失败");
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // A refresh that comes back with an error clears the list and shows the empty state, while
        // a load-more error only steps mCurrentPage back so the same page is asked for next time.
        if (eventTag == Contants.HttpStatus.refresh_data) {
            mResultList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (eventTag == Contants.HttpStatus.loadmore_data) {
            mCurrentPage--;
        }
        // Any exception thrown while closing the indicators is swallowed so the empty-state step
        // below still runs.
        try {
            twinklingRefresh.finishAllLoad();
        } catch (Exception e) {

        }
        if (eventTag == Contants.HttpStatus.refresh_data) {
            showDefault(R.drawable.pic_empty_collection, "暂无内容,快去收藏吧");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // A transport failure rolls back the load-more page but, unlike the success-exception
        // path, leaves the loaded list on screen.
        if (eventTag == Contants.HttpStatus.loadmore_data) {
            mCurrentPage--;
        }
        try {
            twinklingRefresh.finishAllLoad();
        } catch (Exception e) {
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only move and delete show the progress dialog, which getRequestData later dismisses;
        // list loading relies on the refresh layout's own indicator.
        if (eventTag == ApiContants.EventTags.DETELECOLLECT || eventTag == ApiContants.EventTags.MOVECOLLECT) {
            if (status) {
                showProgress();
            }
        }
    }

    /**
     * As a side effect, copies content.pageCount into the pageCount field, then parses
     * content.items into beans. Any JSON or parsing error yields null, and pageCount keeps its old
     * value if the error happens before it is read.
     */
    public ArrayList<CollectionProjectBean> parseResult(String result) {
        ArrayList<CollectionProjectBean> datas;
        JsonHelper<CollectionProjectBean> dataParser = new JsonHelper<>(CollectionProjectBean.class);
        try {
            JSONObject jsonObject = new JSONObject(result);
            jsonObject = jsonObject.getJSONObject("content");
            pageCount = jsonObject.getInt("pageCount");
            datas = (ArrayList<CollectionProjectBean>) dataParser.getDatas(jsonObject.toString(), "items");
        } catch (Exception e) {
            e.printStackTrace();
            datas = null;
        }
        return datas;
    }

    @Override
    public void itemCollect(String collectFolderId) {
        // Kept in a field because toRequest takes only the event tag.
        this.collectFolderId = collectFolderId;
        toRequest(ApiContants.EventTags.MOVECOLLECT);
        MaCatHelper.cat("modify-favorite");
    }
}
