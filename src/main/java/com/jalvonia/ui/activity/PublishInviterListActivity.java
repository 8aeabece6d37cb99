/*
 * Shows the user's followed accounts as an alphabetised, letter-indexed list and lets them mark up
 * to max of them, returning the marked ones to the caller. Setup reads the preselected list from
 * the "data" extra, wires the RecyclerView and side bar, then requests the follow list. The
 * response goes through getRequestData to filledData, which parses, sorts and preselects.
 * mDateList is the full sorted list used by the title decoration, while mResultList is a deep copy
 * bound to the adapter that searchData narrows by name. An UPDATEFOLLOW event only sets a flag;
 * the reload happens on the next onResume.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.FollowListBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.PublishInviterListAdapter;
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

public class PublishInviterListActivity extends BaseActivity implements ICommonViewUi, IRecyclerItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    PublishInviterListAdapter adapter;
    LinearLayoutManager manager;

    /**
     * Sorts mDateList in filledData.
     */
    PinyinComparator mComparator;
    FollowTitleItemDecoration mDecoration;
    /**
     * Full parsed list in sorted order; FollowTitleItemDecoration draws its group headers from
     * this list.
     */
    List<FollowListBean> mDateList = new ArrayList<>();
    /**
     * What the adapter displays: a deep copy of mDateList or of a filtered part of it, so marks
     * set here must be copied back to mDateList before refiltering, as searchData does.
     */
    List<FollowListBean> mResultList = new ArrayList<>();

    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Target of ATTENTION and ATTENTIONCANCEL requests: toRequest reads its userId and
     * getRequestData updates its attentionType, so it must be set before either request is made.
     */
    FollowListBean followListBean;

    /**
     * Result code passed to CommonHelper.goResult with the marked beans.
     */
    public final static int RESULTCODE = 102;
    /**
     * Set by an UPDATEFOLLOW event and consumed in onResume so the list reloads once on return.
     */
    boolean isUpdate = false;
    /**
     * Beans passed in under "data"; any parsed bean whose id appears here starts marked in
     * filledData.
     */
    List<FollowListBean> targetList;
    /**
     * Upper bound on marked beans, checked in itemClick.
     */
    int max = 5;
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        if (result.getTag().equals("UPDATEFOLLOW")) {
            isUpdate = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before requesting so later resumes do not reload again; offline, the
        // retry view is shown instead.
        if (isUpdate){
            isUpdate = false;
            if (NetHelper.isNetworkConnected(mContext))
                toRequest(ApiContants.EventTags.GETATTENTION);
            else
                showRefreshRetry();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishinviterlist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("我的关注");
        setToolbarRightTvColor(R.color.color_ec9b00);
        setToolbarRightTv("完成(0)");

        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The launching Intent must carry extras holding a list under "data", since filledData
        // loops over this list for every parsed item.
        targetList = (List<FollowListBean>) getIntent().getExtras().getSerializable("data");
        initViews();
        if (NetHelper.isNetworkConnected(mContext))
            toRequest(ApiContants.EventTags.GETATTENTION);
        else
            showRefreshRetry();
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if (NetHelper.isNetworkConnected(mContext))
            toRequest(ApiContants.EventTags.GETATTENTION);
        else
            showRefreshRetry();
    }

    @OnClick({R.id.right_tv})
    public void searchbtn(){
        Bundle bundle = new Bundle();
        ArrayList<FollowListBean> result = new ArrayList<>();
        for (FollowListBean bean:mResultList) {
            if (bean.isSelect())
                result.add(bean);
        }
        bundle.putSerializable("data",result);
        CommonHelper.goResult(mContext,bundle,RESULTCODE);
    }

    private void initViews() {
        mComparator = new PinyinComparator();

        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Maps the touched letter's first char to the adapter position of its section; -1
                // means no item has that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new PublishInviterListAdapter(this, mResultList,this);
        mRecyclerView.setAdapter(adapter);
        // Section headers come from mDateList, the full list, while the adapter shows mResultList.
        mDecoration = new FollowTitleItemDecoration(this, mDateList);
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    private void filledData(final String result) {
        // The Handler uses the calling thread's looper, so parsing runs there 100 ms later and the
        // UI update is then posted through runOnUiThread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both lists are cleared first so a reload replaces rather than appends.
                    mResultList.clear();
                    mDateList.clear();
                    JSONObject jsonObject = new JSONObject(result);
                    // Expects an object with content.items as an array; a missing key or field
                    // jumps to the catch before mResultList is filled, so the screen then shows
                    // the empty placeholder.
                    jsonObject = jsonObject.getJSONObject("content");
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject recommend = jsonArray.optJSONObject(i);
                        FollowListBean thisBean = new FollowListBean();
                        thisBean.setId(recommend.getString("id"));
                        thisBean.setUserName(recommend.getString("userName"));
                        thisBean.setImg(recommend.getString("img"));
                        thisBean.setIntro(recommend.getString("intro"));
                        thisBean.setUserId(recommend.getString("userId"));
                        thisBean.setAttentionType(recommend.getString("attentionType"));
                        String pinyin = PinyinUtils.getPingYin(recommend.getString("userName"));
                        // The section letter is the pinyin's first character upper-cased; anything
                        // outside A to Z, including an empty pinyin, is grouped under "#". A name
                        // whose pinyin starts with "z" files under "Z".
                        String sortString = StringHelper.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();

                        if (sortString.matches("[A-Z]")) {
                            thisBean.setLetters(sortString.toUpperCase());
                        } else {
                            thisBean.setLetters("#");
                        }
                        // Preselection compares ids, not object identity, so any bean with a
                        // matching id in targetList is marked.
                        for (FollowListBean bean1:targetList) {
                            if (bean1.getId().equals(thisBean.getId())){
                                thisBean.setSelect(true);
                                break;
                            }
                        }
                        mDateList.add(thisBean);
                    }

                    // Sorting happens before copying so both lists start in the same order and
                    // their positions line up.
                    Collections.sort(mDateList, mComparator);
                    // Deep copy, so marks toggled through the adapter leave mDateList untouched
                    // until searchData copies them back.
                    mResultList.addAll(CommonHelper.deepCopy(mDateList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dimissProgressSuccess();
                        adapter.notifyDataSetChanged();
                        // An empty result, from no follows or from a parse failure, shows the
                        // empty-follow placeholder.
                        if (mResultList.size() == 0)
                            showDefault(R.drawable.pic_empty_follow, "暂无关注用户");
                        else
                            dimissDefault();
                    }
                });
            }
        }, 100);
    }

    public void searchData(final String s) {
        showProgress();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Copies each shown bean's mark back to its mDateList match by id before the
                // filter replaces mResultList, so marks survive a new search.
                for (FollowListBean shown : mResultList) {
                    for (FollowListBean bean : mDateList) {
                        if (bean.getId().equals(shown.getId())) {
                            bean.setSelect(shown.isSelect());
                            break;
                        }
                    }
                }
                mResultList.clear();
                List<FollowListBean> result = new ArrayList<>();
                for (FollowListBean recommend : mDateList) {
                    // Case-insensitive substring match on the user name; an empty s matches every
                    // bean and restores the full list.
                    if (recommend.getUserName().toUpperCase().contains(s.toUpperCase())) {
                        result.add(recommend);
                    }
                }
                try {
                    // The filtered beans are deep-copied so the adapter again edits copies; a copy
                    // failure leaves the list empty.
                    mResultList.addAll(CommonHelper.deepCopy(result));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        dimissProgressSuccess();
                    }
                });
            }
        }, 100);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GETATTENTION) {
            HashMap<String, String> params = new HashMap<>();
            // The list is requested with an empty userName; name filtering is done locally by
            // searchData.
            params.put("userName", "");
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention/List", params);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", followListBean.getUserId());
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Attention", params);
        } else if (eventTag == ApiContants.EventTags.ATTENTIONCANCEL) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", followListBean.getUserId());
            // Cancelling uses the presenter's del call on the same path used to follow.
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Attention", params);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETATTENTION) {
            filledData(result);
        } else if (eventTag == ApiContants.EventTags.ATTENTION) {
            if (HttpStatusHelper.isSuccess(result)) {
                showToast("关注成功");
                // On success attentionType becomes "2" after a follow and "3" after a cancel, then
                // the list redraws.
                followListBean.setAttentionType("2");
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
                adapter.notifyDataSetChanged();
                dimissProgressSuccess();
            } else {
                showToast("取消关注失败");
                dimissProgressFail();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String result) {
        dimissProgressFail();
        // Only the list request falls back to the empty placeholder; follow and cancel errors just
        // close the progress view.
        if (eventTag == ApiContants.EventTags.GETATTENTION){
            showDefault(R.drawable.pic_empty_follow, "暂无关注用户");
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Only the start of a request is handled here; the progress view is closed by the result
        // callbacks.
        if (isRequesting)
            showProgress();
    }

    @Override
    public void itemClick(int postion) {
        // Counts the current marks in mResultList: with max 5, a count of 6 unmarks the bean at
        // postion and shows a toast, while a count of 3 sets the toolbar to "完成(3)".
        int select = 0;
        for (FollowListBean bean:mResultList) {
            if (bean.isSelect())
                select ++;
        }
        if (select > max){
            showToast("邀请对象不能超过"+max+"个");
            mResultList.get(postion).setSelect(false);
        }else {
            setToolbarRightTv("完成("+select+")");
        }
    }
}
