/*
 * Shows the user's followed users in a list grouped under A–Z letters, with a side bar to jump to
 * a letter, a search dialog and a follow/unfollow toggle per row. initViewsAndEvents builds the
 * presenter and views and requests the list. The presenter calls back getRequestData, where
 * filledData parses the JSON into mDateList, sorts it by letter and deep-copies it into
 * mResultList. The adapter and the letter decoration both read mResultList. searchData rebuilds
 * mResultList from mDateList. itemFollow records the row in followListBean before toRequest sends
 * a follow or cancel request, and the response updates both lists. Follow-change events set
 * isUpdate so the list reloads on the next onResume.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.FollowListBean;
import com.jalvonia.listeners.IAdapterNotifuFinishListener;
import com.jalvonia.listeners.IRecyclerViewFollowClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.FollowListAdapter;
import com.jalvonia.ui.adapter.decoration.FollowTitleItemDecoration;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.PinyinComparator;
import com.jalvonia.utils.PinyinUtils;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.WaveSideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowListActivity extends BaseActivity implements ICommonViewUi, IRecyclerViewFollowClickListener, SearchActivity.ISearchListener, IAdapterNotifuFinishListener {

    /**
     * RecyclerView列表
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * A-Z指示器
     */
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    /**
     * 全部数据
     */
    List<FollowListBean> mDateList = new ArrayList<>();

    /**
     * 展示数据
     */
    List<FollowListBean> mResultList = new ArrayList<>();

    /**
     * Orders mDateList by each bean's letter before it is copied for display.
     */
    PinyinComparator mComparator;

    /**
     * The adapter and mDecoration keep a reference to mResultList, so that list is only cleared
     * and refilled, never reassigned.
     */
    FollowListAdapter adapter;
    FollowTitleItemDecoration mDecoration;

    LinearLayoutManager manager;
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * The row whose follow state is being changed; itemFollow sets it before toRequest and
     * getRequestData read it. It comes from mResultList, so it is a copy, separate from the
     * matching entry in mDateList.
     */
    FollowListBean followListBean;

    SearchActivity searchActivity;
    /**
     * Last search term, handed to the search dialog so it opens with the previous text; updated by
     * search().
     */
    public String searchKey = "";

    /**
     * Marks the list as stale; the reload is deferred to the next onResume.
     */
    boolean isUpdate = false;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // Either tag marks the list stale; no request is made at the time of the event.
        if (event.getTag().equals("UPDATEFOLLOW") || event.getTag().equals("FOLLOWUPDATE_USERID")) {
            isUpdate = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset first, so one or more events cause one reload; without a network
        // connection the retry view is shown instead.
        if (isUpdate) {
            isUpdate = false;
            if (NetHelper.isNetworkConnected(mContext)) {
                toRequest(ApiContants.EventTags.GETATTENTION);
            } else {
                showRefreshRetry();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_followlist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("我的关注");
        setToolbarRightImg(R.drawable.nav_search);
        // The search dialog is built once and shown again on each tap; this activity is passed in
        // as the listener that receives search().
        searchActivity = SearchActivity.newInstance(this);

        // The presenter reports back through this activity's ICommonViewUi methods: isRequesting,
        // getRequestData and the two exception callbacks.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);

        // The views and adapter are built before the first request, because handling its response
        // notifies the adapter.
        initViews();
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETATTENTION);
        } else {
            showRefreshRetry();
        }
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if (NetHelper.isNetworkConnected(mContext)) {
            toRequest(ApiContants.EventTags.GETATTENTION);
        } else {
            showRefreshRetry();
        }
    }

    @OnClick(R.id.right_btn)
    public void searchbtn() {
        // Opens the search dialog, pre-filled with the last search term.
        searchActivity.show(getSupportFragmentManager(), "SearchFragment", searchKey);
    }

    private void initViews() {
        mComparator = new PinyinComparator();

        // getPositionForSection returns -1 when no row has that letter; touching "Q" with no Q
        // names then leaves the scroll position unchanged. Otherwise offset 0 puts the group's
        // first row at the top.
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // The listener above reads manager and adapter when it fires; both are assigned here,
        // before any touch can occur.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // This activity is passed twice: once as the follow-click listener (itemFollow) and once
        // as the finish listener (notifFinish, which shows the guide).
        adapter = new FollowListAdapter(this, mResultList, this, this);

        mRecyclerView.setAdapter(adapter);
        // The decoration is given the same displayed list as the adapter, to draw the letter
        // headers.
        mDecoration = new FollowTitleItemDecoration(this, mResultList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL));
    }

    private void filledData(final String result) {
        // The Runnable runs 100 ms later on the looper of the thread that creates the Handler; the
        // adapter update is still sent through runOnUiThread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both lists are emptied first. If parsing fails partway, mDateList is partly
                    // filled, but mResultList stays empty, so the empty-state image is shown.
                    mResultList.clear();
                    mDateList.clear();
                    JSONObject jsonObject1 = new JSONObject(result);
                    // Expects {"content":{"items":[...]}}. A missing key makes getString throw,
                    // which aborts the whole parse and lands in the catch below.
                    JSONArray jsonArray = jsonObject1.getJSONObject("content").getJSONArray("items");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        FollowListBean followListBean = new FollowListBean();
                        followListBean.setId(jsonObject.getString("id"));
                        followListBean.setUserName(jsonObject.getString("userName"));
                        followListBean.setImg(jsonObject.getString("img"));
                        followListBean.setIntro(jsonObject.getString("intro"));
                        followListBean.setUserId(jsonObject.getString("userId"));
                        followListBean.setAttentionType(jsonObject.getString("attentionType"));

                        //汉字转换成拼音
                        String pinyin = PinyinUtils.getPingYin(jsonObject.getString("userName"));
                        // Takes the first pinyin letter, upper-cased: "zhangsan" gives "Z". Empty
                        // pinyin gives "".
                        String sortString = StringHelper.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();

                        // 判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            followListBean.setLetters(sortString.toUpperCase());
                        } else {
                            followListBean.setLetters("#");
                        }
                        mDateList.add(followListBean);
                    }

                    // 根据a-z进行排序
                    Collections.sort(mDateList, mComparator);
                    // Displayed rows are deep copies, so changes made to them do not reach
                    // mDateList; syncAttentionType updates mDateList separately.
                    mResultList.addAll(CommonHelper.deepCopy(mDateList));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                //在ui线程执行
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dimissProgressSuccess();
                        adapter.notifyDataSetChanged();
                        if (mResultList.size() == 0) {
                            showDefault(R.drawable.pic_empty_follow, "暂无关注用户");
                        } else {
                            dimissDefault();
                        }

                    }
                });

            }
        }, 100);
    }


    /**
     * Always filters the full mDateList, not the previous result. The match is a case-insensitive
     * substring of userName: "li" matches "Li Ming" and "ALICE". An empty key matches every row,
     * which brings back the whole list.
     */
    public void searchData(final String key) {
        showProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                mResultList.clear();
                List<FollowListBean> list = new ArrayList<>();
                for (FollowListBean bean : mDateList) {
                    // 模糊查询
                    if (bean.getUserName().toUpperCase().contains(key.toUpperCase())) {
                        list.add(bean);
                    }
                }
                try {
                    // The filtered rows are deep-copied too, so displayed rows stay separate from
                    // mDateList.
                    mResultList.addAll(CommonHelper.deepCopy(list));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                //在ui线程执行
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //数据更新
                        adapter.notifyDataSetChanged();
                        dimissProgressSuccess();
                    }
                });

            }
        }, 100);
    }

    @Override
    public void toRequest(int eventTag) {
        // The list request sends an empty userName; all filtering is done locally by searchData.
        if (eventTag == ApiContants.EventTags.GETATTENTION) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userName", "");
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention/List", param);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", followListBean.getUserId());
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention", param);
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", followListBean.getUserId());
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Attention", param);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // The list response goes straight to filledData without a status check; JSON it cannot
        // parse ends up as an empty list.
        if (eventTag == ApiContants.EventTags.GETATTENTION) {
            filledData(result);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("关注成功");
                // After a follow, the row is set to "2". Since itemFollow treats "3" as not
                // followed, tapping this row again sends a cancel.
                followListBean.setAttentionType("2");
                // Updates mDateList as well, so a later search, which copies from mDateList, shows
                // the new state.
                syncAttentionType("2");
                adapter.notifyDataSetChanged();
                dimissProgressSuccess();
            } else {
                showToast("关注失败");
                dimissProgressFail();
            }
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("取消关注成功");
                followListBean.setAttentionType("3");
                syncAttentionType("3");
                adapter.notifyDataSetChanged();
                dimissProgressSuccess();
            } else {
                showToast("取消关注失败");
                dimissProgressFail();
            }
        }
    }

    /**
     * For the list request this shows the empty-state image; for follow and cancel it only hides
     * the progress indicator.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == ApiContants.EventTags.GETATTENTION) {
            showDefault(R.drawable.pic_empty_follow, "暂无关注用户");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
    }

    /**
     * Only shows progress; hiding it is left to the result and exception handlers.
     */
    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (status) {
            showProgress();
        }
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void itemClick(int postion) {

    }

    @Override
    public void itemFollow(int postion) {
        // The position indexes the displayed mResultList, not mDateList, so it is correct while a
        // search filter is active.
        followListBean = mResultList.get(postion);
        if (followListBean.getAttentionType().equals("3")) {
            toRequest(ApiContants.EventTags.ATTENTION);
        } else {
            toRequest(ApiContants.EventTags.ATTENTIONCANCEL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11000 with a "data" extra starts a search. The local searchKey hides the
        // field, so the field is not updated on this path.
        switch (requestCode) {
            case 11000:
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("data")) {
                        String searchKey = data.getStringExtra("data");// 取出value
                        searchData(searchKey);
                    }
                }
                break;
        }
    }

    @Override
    public void search(String value) {
        searchKey = value;
        searchData(searchKey);
    }

    /**
     * Matches by userId, so every mDateList entry with that id gets the new state.
     */
    private void syncAttentionType(String attentionType) {
        for (FollowListBean bean : mDateList) {
            if (bean.getUserId().equals(followListBean.getUserId())) {
                bean.setAttentionType(attentionType);
            }
        }
    }

    /**
     * Highlights the adapter's first follow button, with the guide_follow layout placed to its
     * left at offset 12; the label "follow" identifies this guide to the library.
     */
    public void showGuide() {
        NewbieGuide.with(this)
                .setLabel("follow")
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLight(adapter.getFirstFollowBtn(), new RelativeGuide(R.layout.guide_follow, Gravity.LEFT, 12))
                ).show();
    }

    @Override
    public void notifFinish() {
        showGuide();
    }
}
