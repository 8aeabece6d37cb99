/*
 * Shows a paged list of system notices in a pull-to-refresh RecyclerView and reports how many are
 * unread. A refresh clears mResultList, resets mCurrentPage to 1 and requests the first page.
 * Load-more increments the page, and getRequestData appends each parsed page to the list the
 * adapter renders. Failed page requests roll the page back. Tapping an item marks it read locally
 * and sends a read request for the bean kept in systemNewsBean; this path and page loads both post
 * a NEWSCOUNT event with the unread total.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.SystemNewsBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.SystemNewsListAdapter;
import com.jalvonia.ui.fragment.BaseFragment;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.view.SystemNewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemNewsListFragment extends BaseFragment implements ICommonViewUi, IRecyclerItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;


    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * One-based index of the page last requested. It stays 0 until the first refresh sets it to 1,
     * and each load-more adds one before its request goes out.
     */
    int mCurrentPage = 0;
    int pageCount = 0;
    boolean isRequesting = false;
    List<SystemNewsBean> mResultList = new ArrayList<>();
    SystemNewsListAdapter adapter;

    public static String status = "???";

    /**
     * Stores content in the static status field, shared by every instance, rather than in fragment
     * arguments, so the last call decides its value.
     */
    public static SystemNewsListFragment newInstance(String content) {
        SystemNewsListFragment systemnewsListFragment = new SystemNewsListFragment();
        status = content;
        return systemnewsListFragment;
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        if(isNewsLoad){
            isNewsLoad=false;
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter reports back through this fragment's getRequestData, isRequesting and two
        // exception callbacks.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);

        initHeader();
        // The adapter must exist before startRefresh, because the refresh listener calls
        // adapter.notifyDataSetChanged.
        refreshListView();
        twinklingRefresh.startRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_systemnewslist;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // "loginIMsuccess" reloads from page 1, and "logout" only empties the list. "UODATENEWS"
        // sets the flag and page without requesting, and "OPEN_NEWS_FRAGMENT" leaves the resetting
        // to onRefresh.
        if (postResult.getTag().equals("loginIMsuccess")) {
            isNewsLoad=true;
            mCurrentPage=1;
            mResultList.clear();
            adapter.notifyDataSetChanged();
            twinklingRefresh.startRefresh();
        } else if (postResult.getTag().equals("logout")) {
            mCurrentPage=1;
            mResultList.clear();
            adapter.notifyDataSetChanged();
        }else if (postResult.getTag().equals("UODATENEWS")) {
            isNewsLoad=true;
            mCurrentPage=1;
        }else if (postResult.getTag().equals("OPEN_NEWS_FRAGMENT")) {
            twinklingRefresh.startRefresh();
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
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Cleared before the request so the first page replaces the old contents instead
                // of extending them.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                mCurrentPage = 1;
                // Offline, no request is made and no presenter callback will close the spinner, so
                // it is stopped here and a retry view is shown.
                if (NetHelper.isNetworkConnected(mContext))
                    toRequest(ApiContants.EventTags.GETNOTICE);
                else {
                    twinklingRefresh.finishRefreshing();
                    showRefreshRetry();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // There is no network check here; a failed page is undone by the exception
                // callbacks decrementing mCurrentPage.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.GETNOTICE);
            }
        });
    }



    @Override
    public void clickRefresh() {
        // Ignores taps while a refresh is already running, so a second first-page request cannot
        // start on top of it.
        if (!twinklingRefresh.isRefreshing()) {
            super.clickRefresh();
            twinklingRefresh.startRefresh();
        }
    }



    @Override
    public void toRequest(int tag) {
        // 615: 系统消息列表
        if (tag == 615) {
            HashMap<String, String> map = new HashMap<>();
            // Pages hold 20 notices, and isread is sent empty.
            map.put("pageindex", mCurrentPage + "");
            map.put("pagesize", "20");
            map.put("isread", "");
            iCommonRequestPresenter.requestGet(tag, mContext, "Notice/Notice", map);
        // 616: 标记单条消息已读
        } else if (tag == 616) {
            HashMap<String, String> map = new HashMap<>();
            map.put("1", "1");
            // Uses the notice kept in systemNewsBean, so itemClick must set it before calling with
            // tag 616.
            iCommonRequestPresenter.put(tag, mContext, "Notice/Notice/" + systemNewsBean.getNoticeId(), map);
        }
    }

    @Override
    public void getRequestData(int tag, String str) {
        if (tag == 615) {
            try {
                // The content string holds a "list" array. Each page is appended, so after pages 1
                // and 2 the list has up to 40 notices.
                String data = new JSONObject(str).getString("content");
                mResultList.addAll(new JsonHelper<SystemNewsBean>(SystemNewsBean.class).getDatas(data, "list"));
                adapter.notifyDataSetChanged();

                if (mResultList.size() == 0) {
                    showDefault(R.drawable.pic_empty_message, "您暂无信息");
                } else {
                    dimissDefault();
                }
                // Counts unread ("0") notices across every loaded page, not only the new one.
                long num=0;
                for (SystemNewsBean systemNewsBean : mResultList) {
                    if(systemNewsBean.getIsRead().equals("0")){
                        num++;
                    }
                }
                EventBus.getDefault().post(new PostResult("NEWSCOUNT",num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int tag, String err) {
        try {
            // Exceptions from finishAllLoad are swallowed so the page rollback below still runs.
            twinklingRefresh.finishAllLoad();
        }catch (Exception e){

        }
        if (tag == 615){
            // Lets the next load-more request the same page again. If page 3 fails, mCurrentPage
            // drops to 2 and the next pull asks for 3; page 1 is never decremented.
            if (mCurrentPage > 1) mCurrentPage--;
            if (mResultList.isEmpty())
                showDefault(R.drawable.pic_empty_message, "您暂无信息");
        }
    }

    @Override
    public void onRequestFailureException(int tag, String err) {
        if (tag == 615 && mCurrentPage > 1) mCurrentPage--;
        try {
            twinklingRefresh.finishAllLoad();
        }catch (Exception e){

        }
    }

    @Override
    public void isRequesting(int tag, boolean b) {
        // When a list request finishes (b false), both indicators are stopped whatever the
        // outcome.
        if (tag == 615 && !b)
            try {
                twinklingRefresh.finishAllLoad();
            }catch (Exception e){

            }
    }

    public void refreshListView() {
        adapter = new SystemNewsListAdapter(mContext, mResultList, this);
        recyclerView.addOnItemTouchListener(new SystemNewsItem.OnSwipeItemTouchListener(getContext()));
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Notice most recently tapped, read by toRequest when marking it read on the server.
     */
    SystemNewsBean systemNewsBean;
    boolean isNewsLoad=false;

    @Override
    public void itemClick(int postion) {
        systemNewsBean = mResultList.get(postion);
        // Marked read before the server answers, so the row and the posted count change at once.
        mResultList.get(postion).setIsRead("1");
        adapter.notifyDataSetChanged();
        toRequest(ApiContants.EventTags.READNOTICE);

        // Recounted after the change, so tapping an unread item lowers the posted total by one.
        long num=0;
        for (SystemNewsBean systemNewsBean : mResultList) {
            if(systemNewsBean.getIsRead().equals("0")){
                num++;
            }
        }
        EventBus.getDefault().post(new PostResult("NEWSCOUNT",num));
    }
}
