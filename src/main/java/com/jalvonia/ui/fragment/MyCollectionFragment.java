/*
 * Shows the user's collection folders in a paged list with pull-to-refresh and load-more, and lets
 * a folder be renamed through an input dialog. Paging goes through recyclerViewPresenter, which
 * calls back getRefreshData or getLoadMoreData. parseResult reads the items and stores the
 * server's pageCount, which toLoadMoreRequest compares with mCurrentPage to decide whether another
 * page exists. A rename goes through iCommonRequestPresenter via toRequest; a successful rename,
 * like an UPDATECOLLECT event, restarts the refresh. The adapter is created in getRefreshData, so
 * getLoadMoreData depends on an earlier refresh response.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.CollectionBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IRecyclerItemEditClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.MyCollectionAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏
 */

public class MyCollectionFragment extends BaseFragment implements ICommonViewUi, IRecyclerViewUi, IRecyclerItemEditClickListener {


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

    MyCollectionAdapter adapter;

    Unbinder unbinder;
    ICommonRequestPresenter iCommonRequestPresenter;
    IRecyclerViewPresenter recyclerViewPresenter;

    /**
     * Shared with the adapter: a refresh replaces its contents and a load-more appends to them.
     */
    ArrayList<CollectionBean> mResultList = new ArrayList<>();
    /**
     * Last page requested; stays 0 until the first refresh sets it to 1.
     */
    int mCurrentPage = 0;
    /**
     * toLoadMoreRequest does nothing while this is true.
     */
    boolean isRequesting = false;
    /**
     * Total page count from the last parsed response, compared with mCurrentPage before each
     * load-more.
     */
    int pageCount =0;

    /**
     * 编辑Dialog带的参数
     */
    String editId;
    /**
     * Folder name typed into the dialog; together with editId it forms the rename request.
     */
    String editPackName;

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
        recyclerViewPresenter = new RecyclerViewPresenterImpl(mContext, this);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        initHeader();
        // Starts the first load; the adapter is only created when that refresh's response arrives.
        twinklingRefresh.startRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true makes the base class deliver PostResult events to onEvent.
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Only the UPDATECOLLECT tag reloads the list; other tags go only to the base class.
        if (postResult.getTag().equals("UPDATECOLLECT")) {
            twinklingRefresh.startRefresh();
        }
    }

    /**
     * 设置刷新与加载
     */
    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);//下拉初始化布局
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));//上拉初始化布局
        // Overscroll previews are hidden at both edges, and a bottom view is set for the load-more
        // indicator.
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
                toRefreshRequest();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                toLoadMoreRequest();
            }
        });
    }

    /**
     * 初始化列表
     */
    public void refreshListView() {
        // A new adapter is built on each call, always over the same mResultList instance.
        adapter = new MyCollectionAdapter(mContext, mResultList, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 刷新数据
     */
    @Override
    public void toRefreshRequest() {
        if (NetHelper.isNetworkConnected(mContext)) {
            // A refresh always restarts from page 1.
            mCurrentPage = 1;
            HashMap<String, String> map = new HashMap();
            map.put("pageindex", mCurrentPage + "");
            map.put("pagesize", "20");
            map.put("isClearEmpyt", "true");
            recyclerViewPresenter.loadData(ApiContants.EventTags.GETCOLLECTFOLDERLIST, Contants.HttpStatus.refresh_data, mContext, "User/Personal/CollectFolder/list", map);
        } else {
            twinklingRefresh.finishRefreshing();
            // When offline, rows already shown stay visible; the retry view appears only when the
            // list is empty.
            if (mResultList == null || mResultList.size() <= 0) {
                showRefreshRetry();
            }
        }
    }

    /**
     * 重新刷新
     */
    @Override
    public void clickRefresh() {
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }

    /**
     * 加载更多数据数据
     */
    @Override
    public void toLoadMoreRequest() {
        if (!isRequesting) {
            // For example, with pageCount 3 and mCurrentPage 3 only the indicator is stopped; with
            // pageCount 3 and mCurrentPage 1, page 2 is requested.
            if(pageCount<=mCurrentPage){
                twinklingRefresh.finishLoadmore();
            }else{
                mCurrentPage += 1;
                HashMap<String, String> map = new HashMap();
                map.put("pageindex", mCurrentPage + "");
                map.put("pagesize", "20");
                map.put("isClearEmpyt", "true");
                recyclerViewPresenter.loadData(ApiContants.EventTags.GETCOLLECTFOLDERLIST, Contants.HttpStatus.loadmore_data, mContext, "User/Personal/CollectFolder/list", map);
            }
        }
    }

    @Override
    public void getRefreshData(int eventTag, String result) {
        // The indicator is stopped before parsing so it ends even when the result holds nothing.
        twinklingRefresh.finishRefreshing();
        ArrayList<CollectionBean> resultList = parseResult(result);
        // Clearing and then adding replaces the contents; a null result from a failed parse leaves
        // the list empty and shows the empty-state view.
        mResultList.clear();
        if(resultList==null || resultList.size()==0){
        }else{
            mResultList.addAll(resultList);
        }
        if (mResultList.size() == 0) {
            showDefault(R.drawable.pic_empty_collection, "暂无内容,快去收藏吧");
        } else {
            dimissDefault();
        }
        // The adapter is rebuilt and reattached after every refresh; getLoadMoreData relies on the
        // adapter created here.
        refreshListView();
    }

    @Override
    public void getLoadMoreData(int eventTag, String result) {
        twinklingRefresh.finishLoadmore();
        ArrayList<CollectionBean> resultList = parseResult(result);
        if(resultList==null || resultList.size()==0){

        }else{
            mResultList.addAll(resultList);
        }
        // Notified even when nothing was appended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.COLLECTFOLDEREDIT){
            HashMap<String, String> hashMap = new HashMap();
            hashMap.put("id", editId);
            hashMap.put("name", editPackName);
            // editId and editPackName are set by the dialog callback just before this call.
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/CollectFolder", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.COLLECTFOLDEREDIT){
            adapter.isExit(false);
            if (HttpStatusHelper.isSuccess(result)) {
                // A successful rename reloads the list from page 1 so the new name appears.
                twinklingRefresh.startRefresh();
                dimissProgressSuccess();
            } else {
                dimissProgressFail();
            }
        }
    }


    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        try {
            twinklingRefresh.finishAllLoad();
        } catch (Exception e) {

        }
        // The empty-state view is shown only when the reported tag equals refresh_data.
        if (eventTag == Contants.HttpStatus.refresh_data) {
            showDefault(R.drawable.pic_empty_collection, "暂无内容,快去收藏吧");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        try {
            twinklingRefresh.finishAllLoad();
        } catch (Exception e) {

        }

    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Progress is shown when the rename starts and closed by dimissProgressSuccess or
        // dimissProgressFail in getRequestData.
        if (eventTag == ApiContants.EventTags.COLLECTFOLDEREDIT){
            if (status){
                showProgress();
            }
        }
    }

    /**
     * Stores content.pageCount in the pageCount field as a side effect and parses content.items;
     * if content or pageCount is missing it returns null and pageCount keeps its previous value.
     */
    public ArrayList<CollectionBean> parseResult(String result){
        ArrayList<CollectionBean> datas = null;
        JsonHelper<CollectionBean> dataParser = new JsonHelper<CollectionBean>(CollectionBean.class);
        try {
            JSONObject j = new JSONObject(result);
            JSONObject data = j.getJSONObject("content");
            pageCount=data.getInt("pageCount");
            // The cast succeeds only if getDatas returns an ArrayList.
            datas = (ArrayList<CollectionBean>) dataParser.getDatas(data.toString(), "items");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return datas;
    }


    /**
     * 针对列表的编辑 Dialog
     *
     * @param postion
     */
    @Override
    public void itemEditClick(int postion) {
        // The folder id is captured when the dialog opens; postion indexes mResultList.
        editId = mResultList.get(postion).getId();
        new MaterialDialog.Builder(mContext)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入文件夹名", mResultList.get(postion).getName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Empty input sends no request.
                        if (!StringHelper.isEmpty(input.toString())) {
                            editPackName = input.toString();
                            toRequest(ApiContants.EventTags.COLLECTFOLDEREDIT);
                            dialog.dismiss();
                        }
                    }
                })
                .show();

    }
}
