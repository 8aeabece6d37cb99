/*
 * Shows the shops the user follows as a letter-grouped list, with a side bar for jumping between
 * letters, lets the user pick at most max of them, and returns the picks. The "value" extra picks
 * one of three endpoints for request 311. Its response is parsed into mDateList, the sorted master
 * list, with beans from the "data" extra pre-selected, and mResultList, the list the adapter
 * draws, is filled from it. searchData narrows mResultList to matching names, and syncSelection
 * carries selection flags from shown beans back to mDateList by shopId before the list is rebuilt
 * or returned. An "UPDATEFOLLOW" event makes the next onResume reload.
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
import com.jalvonia.been.PublishTargetBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.PublishTargetListAdapter;
import com.jalvonia.ui.adapter.decoration.TargetTitleItemDecoration;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.PinyinTargetComparator;
import com.jalvonia.utils.PinyinUtils;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.WaveSideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishTargetListActivity extends BaseActivity
        implements ICommonViewUi, IRecyclerItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    LinearLayoutManager manager;
    PublishTargetListAdapter adapter;

    TargetTitleItemDecoration mDecoration;
    PinyinTargetComparator mComparator;
    /**
     * Previously chosen shops from the "data" extra; a loaded shop whose shopId matches one of
     * them starts selected.
     */
    List<PublishTargetBean> targetList;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * All loaded shops, sorted by mComparator; the title decoration reads this list and the
     * returned result is taken from it.
     */
    List<PublishTargetBean> mDateList = new ArrayList<>();
    /**
     * What the adapter shows: the whole of mDateList after loading, or only the matches after a
     * search.
     */
    List<PublishTargetBean> mResultList = new ArrayList<>();
    PublishTargetBean PublishTargetBean;
    boolean isUpdate = false;
    /**
     * Cap on selected shops, checked in itemClick.
     */
    int max = 5;
    /**
     * Comes from the "value" extra and chooses the endpoint in toRequest; a value matching none of
     * the three market types sends no request.
     */
    String type = "";

    public static final int RESULTCODE = 102;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Only marks the data as stale; the reload waits for onResume so it runs when the screen
        // is shown again.
        if (postResult.getTag().equals("UPDATEFOLLOW"))
            isUpdate = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdate) {
            isUpdate = false;
            // Without a network the retry view is shown instead of a request; clickRefresh tries
            // again the same way.
            if (NetHelper.isNetworkConnected(mContext))
                toRequest(311);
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

        // Both extras are read without checks, so the activity must be started with a Bundle that
        // holds them.
        targetList = (List<PublishTargetBean>) getIntent().getExtras().getSerializable("data");
        type = getIntent().getExtras().getString("value");

        initViews();
        if (NetHelper.isNetworkConnected(mContext))
            toRequest(311);
        else
            showRefreshRetry();
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        if (NetHelper.isNetworkConnected(mContext))
            toRequest(311);
        else
            showRefreshRetry();
    }

    @OnClick(R.id.right_tv)
    public void searchbtn() {
        Bundle bundle = new Bundle();
        ArrayList<PublishTargetBean> result = new ArrayList<>();
        // Selected beans from mDateList are returned, so shops hidden by a search are included.
        syncSelection();
        for (PublishTargetBean PublishTargetBean : mDateList
                ) {
            if (PublishTargetBean.isSelect())
                result.add(PublishTargetBean);
        }
        bundle.putSerializable("data", result);
        CommonHelper.goResult(mContext, bundle, RESULTCODE);
    }

    /**
     * For each shown bean, the first bean in mDateList with the same shopId takes its selection
     * flag; beans that are not shown keep theirs. The nested loops cost shown-count times
     * total-count comparisons.
     */
    private void syncSelection() {
        for (PublishTargetBean shown : mResultList) {
            for (PublishTargetBean bean : mDateList) {
                if (bean.getShopId().equals(shown.getShopId())) {
                    bean.setSelect(shown.isSelect());
                    break;
                }
            }
        }
    }

    private void initViews() {
        mComparator = new PinyinTargetComparator();
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The position is looked up in the adapter's list; -1 means no row for that
                // letter, and the list does not scroll.
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new PublishTargetListAdapter(this, mResultList, this);
        mRecyclerView.setAdapter(adapter);
        // The decoration is built on mDateList, while the adapter draws mResultList.
        mDecoration = new TargetTitleItemDecoration(this, mDateList);
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    private void filledData(final String result) {
        // Parsing runs in a Runnable posted with a 100 ms delay to a Handler on the calling
        // thread's looper, and the list refresh is sent through runOnUiThread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both lists are cleared before parsing, so a reload replaces earlier rows and
                    // their selection flags.
                    mResultList.clear();
                    mDateList.clear();
                    JSONObject jsonObject1;
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("content");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject1 = jsonArray.optJSONObject(i);
                        PublishTargetBean PublishTargetBean = new PublishTargetBean();
                        PublishTargetBean.setShopId(jsonObject1.getString("shopId"));
                        PublishTargetBean.setShopName(jsonObject1.getString("shopName"));
                        String pinyin = PinyinUtils.getPingYin(jsonObject1.getString("shopName"));
                        // The group letter is the upper-cased first character of the pinyin:
                        // pinyin starting with "z" gives "Z", while pinyin starting with a digit,
                        // or empty pinyin, fails [A-Z] and is grouped under "#".
                        String sortString = StringHelper.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]"))
                            PublishTargetBean.setLetters(sortString.toUpperCase());
                        else
                            PublishTargetBean.setLetters("#");
                        for (PublishTargetBean follow : targetList
                                ) {
                            if (follow.getShopId().equals(PublishTargetBean.getShopId())) {
                                PublishTargetBean.setSelect(true);
                                break;
                            }

                        }
                        mDateList.add(PublishTargetBean);

                    }

                    // Sorting happens before mResultList is filled, so the shown order matches
                    // mDateList.
                    Collections.sort(mDateList, mComparator);
                    mResultList.addAll(CommonHelper.deepCopy(mDateList));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dimissProgressSuccess();
                        adapter.notifyDataSetChanged();
                        // With no followed shops, the empty-state view is shown instead of the
                        // list.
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

    public void searchData(final String apart) {
        showProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Flags toggled on the current rows are saved to mDateList before mResultList is
                // cleared.
                syncSelection();
                mResultList.clear();
                List<PublishTargetBean> list = new ArrayList<>();
                for (PublishTargetBean bean : mDateList
                        ) {
                    // Matching is a case-insensitive substring test: "ab" matches "Cabin", and an
                    // empty apart matches every shop.
                    if (bean.getShopName().toUpperCase().contains(apart.toUpperCase()))
                        list.add(bean);
                }
                try {
                    // If copying fails, the error is printed and the list stays empty until the
                    // next search or reload.
                    mResultList.addAll(CommonHelper.deepCopy(list));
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
        // Only tag 311 is handled, and the request sends an empty parameter map.
        if (eventTag == 311) {
            HashMap<String, String> data = new HashMap<>();
            if (type.equals(Contants.MarketType.FACTORY))
                iCommonRequestPresenter.requestGet(eventTag, mContext, "Costume/CostumeUser/Invitation", data);
            else if (type.equals(Contants.MarketType.DESIGNER))
                iCommonRequestPresenter.requestGet(eventTag, mContext, "design/DesignUser/Invitation", data);
            else if (type.equals(Contants.MarketType.MATERIAL))
                iCommonRequestPresenter.requestGet(eventTag, mContext, "material/PMaterial/InvitationShop", data);


        }
    }

    @Override
    public void getRequestData(int eventTag, String msg) {
        if (eventTag == 311)
            filledData(msg);
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        dimissProgressFail();
        if (eventTag == 311)
            showDefault(R.drawable.pic_empty_follow, "暂无关注用户");
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
    }

    /**
     * Nothing happens here when a request ends; the progress view is closed by the dimiss calls in
     * the result callbacks.
     */
    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        if (isRequesting)
            showProgress();
    }

    @Override
    public void itemClick(int postion) {
        // Counts the selected beans in mResultList only.
        int num = 0;
        for (PublishTargetBean bean : mResultList
                ) {
            if (bean.isSelect())
                num++;
        }
        // more than max selected: undo the selection of the clicked item
        if (num > max) {
            // With max 5, a sixth selection gives num 6: a toast is shown, the clicked bean is
            // deselected, and the title keeps its previous count.
            showToast("邀请对象不能超过" + max + "个");
            mResultList.get(postion).setSelect(false);
        } else {
            setToolbarRightTv("完成(" + num + ")");
        }
    }
}
