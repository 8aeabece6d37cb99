/*
 * Shows a pull-to-refresh list of articles fetched from the address passed in the launching
 * intent. Setup creates the presenter, configures the refresh layout and starts a refresh, whose
 * onRefresh callback sends a GET through the presenter. The presenter answers through
 * getRefreshData or onRequestFailureException, and both stop the refresh spinner. A successful
 * response is parsed from its "data" field into mResultList, which a new adapter then displays.
 * Load-more is switched off and its callbacks do nothing.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.been.ArticleListBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.IRecyclerViewPresenter;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.ui.adapter.ArticleListAdapter;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ArticleListActivity extends BaseActivity implements IRecyclerViewUi {
    /**
     * Intent extra keys: the launcher puts the toolbar title under TITLE and the request address
     * under URL.
     */
    public final static String TITLE = "TITLE";
    public final static String URL = "URL";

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

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout twinklingRefresh;

    IRecyclerViewPresenter iRecyclerViewPresenter;

    ArticleListAdapter adapter;

    /**
     * Backing list handed to the adapter; getRefreshData replaces its whole contents on every
     * response, so items never pile up across refreshes.
     */
    ArrayList<ArticleListBean> mResultList = new ArrayList<ArticleListBean>();

    /**
     * Request address read from the URL extra; every refresh requests it again.
     */
    String url;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_articlelist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Both extras are required: getExtras() returns null when the intent carries none, and
        // either call would then throw.
        setToolbarTitle(getIntent().getExtras().getString(TITLE));
        url = getIntent().getExtras().getString(URL);
        // The presenter must exist before startRefresh below, because the refresh path calls into
        // it.
        iRecyclerViewPresenter = new RecyclerViewPresenterImpl(this, this);
        initHeader();
        // Triggers the first load; the listener set in initHeader turns it into toRefreshRequest.
        twinklingRefresh.startRefresh();
    }

    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        // Overscroll effects are off at both ends, so only the pull-down header reacts to drags.
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        //是否启用上拉加载功能
        twinklingRefresh.setEnableLoadmore(false);
        //是否启用下拉刷新功能
        twinklingRefresh.setEnableRefresh(true);
        //是否开始吧MotionEvent的事件分发, 由SDK自己消耗, 在刷新或加载的时候, 不会让child里面收到并处理, 一般由sdk去处理就好了
        twinklingRefresh.setDigestMotionEvent(true);
        //控制child view收不收手势事件. 在结束刷新的时候, child view还会收到一次up事件
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                toRefreshRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Not reached while setEnableLoadmore(false) is in force, and toLoadMoreRequest is
                // empty.
                toLoadMoreRequest();
            }
        });
    }

    @Override
    public void toRefreshRequest() {
        // Offline, no request is sent and the spinner is stopped at once, leaving the current list
        // as it was.
        if (NetHelper.isNetworkConnected(mContext)) {
            HashMap<String, String> map = new HashMap<String, String>();
            // Asks for a page size of 100 in a single request; nothing asks for further pages
            // since load-more is off.
            map.put("pageSize", "100");
            iRecyclerViewPresenter.loadDataGet(-1, Contants.HttpStatus.refresh_data, mContext, url, map);
        } else {
            twinklingRefresh.finishRefreshing();
            if (mResultList != null && mResultList.size() > 0) {
            }
        }
    }

    @Override
    public void toLoadMoreRequest() {

    }

    @Override
    public void getRefreshData(int eventTag, String result) {
        // The spinner is stopped first, so it ends even when parsing yields nothing.
        twinklingRefresh.finishRefreshing();
        ArrayList<ArticleListBean> resultList = parseResult(result);
        // The old items are cleared before the null check, so a response that fails to parse or
        // has an empty "data" array leaves the list empty rather than showing stale items.
        mResultList.clear();
        if (resultList != null && resultList.size() != 0) {
            mResultList.addAll(resultList);
        }
        refreshListView();
    }

    @Override
    public void getLoadMoreData(int eventTag, String result) {

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // A failure ends the refresh and shows the presenter's message; the current list stays on
        // screen.
        twinklingRefresh.finishRefreshing();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {

    }

    /**
     * Reads the "data" field of the response as a list of ArticleListBean through JsonHelper. Any
     * exception is printed and swallowed, so malformed input gives null and callers must check for
     * it.
     */
    public ArrayList<ArticleListBean> parseResult(String result) {
        JsonHelper<ArticleListBean> dataParser = new JsonHelper<ArticleListBean>(
                ArticleListBean.class);
        ArrayList<ArticleListBean> datas = null;
        try {
            // The cast to ArrayList sits inside the try, so a different List type from getDatas
            // also ends as null.
            datas = (ArrayList<ArticleListBean>) dataParser.getDatas(result, "data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }

    public void refreshListView() {
        // Builds a fresh adapter over mResultList and a fresh vertical layout manager on every
        // call, rather than notifying an existing adapter.
        adapter = new ArticleListAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
