/*
 * Lists the C2C conversations held by the TIM SDK and refreshes them on several triggers: view
 * setup, pull-to-refresh, MessageEvent observer updates, the loginIMsuccess and logout EventBus
 * tags, and the page becoming visible again. Each trigger runs refreshData. That method rebuilds
 * mResultList in place from TIMManager, adds up the unread counts, shows or hides the empty-state
 * view and posts the total. Tapping a row opens ChatActivity for that conversation's peer. The
 * MessageEvent observer is added with the view and removed only in onDestroy.
 */
package com.jalvonia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.ui.activity.ChatActivity;
import com.jalvonia.ui.adapter.ChatListAdapter;
import com.jalvonia.ui.load.HeaderLoadView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天列表: the one-to-one conversations of the logged-in IM user. The unread total goes out as
 * CHATSCOUNT for the tab badges.
 */
public class ChatListFragment extends BaseFragment implements IRecyclerItemClickListener, Observer {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;

    /**
     * Passed to ChatListAdapter, so refreshData clears and refills this same instance rather than
     * assigning a new list.
     */
    List<TIMConversation> mResultList = new ArrayList<>();
    ChatListAdapter adapter;

    /**
     * Static, so every instance shares it; newInstance writes its argument here and passes nothing
     * to the fragment itself.
     */
    public static String status = "???";

    public static ChatListFragment newInstance(String content) {
        ChatListFragment chatListFragment = new ChatListFragment();
        status = content;
        return chatListFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initHeader();
        adapter = new ChatListAdapter(mContext, mResultList);
        adapter.setItemClick(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // update is called whenever MessageEvent notifies its observers, and each call runs a full
        // refreshData.
        MessageEvent.getInstance().addObserver(this);
        refreshData();
    }

    private void initHeader() {
        twinklingRefresh.setHeaderView(new HeaderLoadView(mContext));
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        // Only pull-down refresh is on; the whole list is read in one call, so there is nothing
        // more to load.
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
                // refreshData has already rebuilt the list by the time it returns, so the refresh
                // header can close right away.
                twinklingRefresh.finishRefreshing();
            }
        });
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Other tags are ignored here.
        if (postResult.getTag().equals("loginIMsuccess") || postResult.getTag().equals("logout")) {
            refreshData();
        }
    }

    /**
     * Reads the conversations again and posts the unread total.
     */
    public void refreshData() {
        // Skips calls that arrive before initViewsAndEvents has built the adapter.
        if (adapter == null) {
            return;
        }
        mResultList.clear();
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            // Other conversation types are skipped; they appear neither in the list nor in the
            // unread total.
            if (conversation.getType() == TIMConversationType.C2C) {
                mResultList.add(conversation);
                // Example: two C2C chats with 3 and 0 unread plus a group chat with 5 give a list
                // of two and a total of 3.
                count += conversation.getUnreadMessageNum();
            }
        }
        adapter.notifyDataSetChanged();
        if (mResultList.size() == 0) {
            showDefault(R.drawable.pic_empty_search, "暂无聊天消息");
        } else {
            dimissDefault();
        }
        // Posted on every refresh, even when the total is 0, so listeners also learn when it drops
        // to zero.
        EventBus.getDefault().post(new PostResult("CHATSCOUNT", count));
    }

    @Override
    public void update(Observable observable, Object data) {
        refreshData();
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        // position indexes mResultList, the same list the adapter shows.
        intent.putExtra("identify", mResultList.get(position).getPeer());
        intent.putExtra("type", TIMConversationType.C2C);
        startActivity(intent);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        refreshData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counterpart of addObserver in initViewsAndEvents. It runs only when the fragment is
        // destroyed, not when its view is.
        MessageEvent.getInstance().deleteObserver(this);
    }
}
