/*
 * Shows a paged image gallery in a two-column staggered grid with pull-to-refresh and load-more,
 * filtered by a search string chosen on another screen. Pulling down resets mCurrentPage to 1,
 * clears mResultList and calls toRequest, which sends a GET with Search, PageIndex and a page size
 * of 20. The presenter returns the JSON to getRequestData, which appends that page's items to the
 * same list the adapter renders. mCurrentPage, mResultList and Search are shared by the refresh
 * listener, the request callbacks and onActivityResult. A long press opens an item's detail
 * screen, and a search result returned with code 1001 replaces Search and restarts the refresh.
 */
package com.jalvonia.ui.activity.image;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImagePublishImageBean;
import com.jalvonia.listeners.IRecyclerItemLongClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.adapter.image.ImagePublishDetailAdapter;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ImagePublishImageActivity extends BaseActivity implements ICommonViewUi ,IRecyclerItemLongClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.more_btn)
    ImageView moreBtn;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;

    /**
     * Built in initViewsAndEvents with this activity as both context and view callback; toRequest
     * calls through it, so it must be set before any refresh starts.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    ImagePublishDetailAdapter adapter;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    /*设置绑定*/
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /*接收数据*/
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imagepublishimage;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // The presenter, the refresh header and the adapter must all exist before startRefresh,
        // because onRefresh clears and notifies the adapter and then requests through the
        // presenter.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        initHeader();
        refreshListView();

          // Triggers onRefresh, which loads the first page.
          twinklingRefresh.startRefresh();
    }

    @OnClick({R.id.search_tv})
    public void click(View view){
       // Opens the search screen with the current Search text and request code 123, the code that
       // onActivityResult checks for.
       if(view.getId() == R.id.search_tv){
           Bundle bundle = new Bundle();
           bundle.putString("data",Search);
           CommonHelper.goActivityForResult(mContext, ImageMapDetailScreenActivity.class,bundle,123,false);
       }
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
        // refreshListener is a field initializer, so it already exists when this runs.
        twinklingRefresh.setOnRefreshListener(refreshListener);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.SEESHIONIMAGE) {
            /*获取图片列表*/
            HashMap<String, String> params = new HashMap<>();
            // Search stays at its initial empty value until onActivityResult replaces it.
            params.put("Search", Search);
            // mCurrentPage is 1 after a refresh and grows by one per load-more, so the second
            // load-more sends "3".
            params.put("PageIndex", mCurrentPage + "");
            params.put("PageSize", "20");
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Gallery/JalvoniaImage/Pagination", params);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.SEESHIONIMAGE) {
            // Pages are appended, not replaced; onRefresh clears the list before page 1 so that
            // results don't pile up across refreshes.
            mResultList.addAll(new JsonHelper<>(ImagePublishImageBean.class).getDatas(result, "content", "list"));
            adapter.notifyDataSetChanged();

            // The empty placeholder appears only when the whole list is empty, for example a first
            // page with zero items; an empty later page leaves earlier items on screen.
            if (mResultList.size() == 0)
                showDefault(R.drawable.pic_empty_wutupian, "无相关图片");
            else dimissDefault();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Rolling back after a failed load-more makes the next load-more ask for the same page,
        // for example 3 drops back to 2 and the retry sends 3 again; page 1 is never rolled back.
        if (eventTag == ApiContants.EventTags.SEESHIONIMAGE && mCurrentPage > 1) {
            mCurrentPage--;
        }
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        if (eventTag == ApiContants.EventTags.SEESHIONIMAGE && mCurrentPage > 1) {
            mCurrentPage--;
        }
        showToast(msg);
    }

    /**
     * Holds the last status the presenter reported.
     */
    boolean isRequesting = false;

    @Override
    public void isRequesting(int eventTag, boolean status) {
        isRequesting = status;

        // When a request ends, finishAllLoad stops whichever header or footer animation is
        // running; any exception it throws is ignored.
        if (status == false) {
            try {
                twinklingRefresh.finishAllLoad();
            }catch (Exception e){

            }
        }

    }


    public void refreshListView() {
        adapter = new ImagePublishDetailAdapter(mContext, mResultList,this);
        recyclerView.setAdapter(adapter);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between the two spans to
        // close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
    }

    ArrayList<ImagePublishImageBean> mResultList = new ArrayList<>();
    /**
     * Stays 0 until the first refresh sets it to 1.
     */
    int mCurrentPage = 0;

    RefreshListenerAdapter refreshListener = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            twinklingRefresh.setEnableLoadmore(true);
            mCurrentPage = 1;

            mResultList.clear();
            // The adapter is notified right after clearing, so the grid shows no stale positions
            // while the request is pending.
            adapter.notifyDataSetChanged();
            toRequest(ApiContants.EventTags.SEESHIONIMAGE);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // The page is raised before the request, and the two failure callbacks lower it again.
            mCurrentPage++;
            toRequest(ApiContants.EventTags.SEESHIONIMAGE);
        }
    };

    @Override
    public void longItemClick(int postion) {
        /*进入图片详情页面*/
        Bundle bundle = new Bundle();
        // postion indexes mResultList, the same list the adapter shows; the item itself goes to
        // the detail screen as the Serializable "data" extra.
        bundle.putSerializable("data",mResultList.get(postion));
        CommonHelper.goActivity(mContext, ImagePublishImageDetailActivity.class,bundle);
    }

    String Search = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 123){
            // Only result code 1001 changes the filter; any other result leaves Search and the
            // list untouched.
            if(resultCode == 1001) {
                Bundle bundle = data.getExtras();
                Search = bundle.getString("data");
                searchTv.setText(Search);
                // Restarting the refresh reloads from page 1 with the new Search.
                twinklingRefresh.startRefresh();
            }
        }
    }
}
