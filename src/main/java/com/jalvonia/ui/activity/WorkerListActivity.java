/*
 * Shows the user's colleagues in a list grouped by the first letter of each name, with a letter
 * side bar for jumping to a group and a search dialog for filtering. The list is fetched from
 * User/Personal/MyColleague/List through the presenter, and getRequestData passes the JSON to
 * filledData. filledData builds WorkerBeans, gives each a letter from the pinyin of its userName,
 * sorts them into mDateList, and copies them into mResultList. search and searchData filter
 * mDateList by name into mResultList. The adapter and the title decoration both hold mResultList,
 * so it is only ever cleared and refilled in place.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.WorkerBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.adapter.WorkerListAdapter;
import com.jalvonia.ui.adapter.decoration.WorkerTitleItemDecoration;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.NetHelper;
import com.jalvonia.utils.PinyinUtils;
import com.jalvonia.utils.PinyinWorkComparator;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.WaveSideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ICommonViewUi receives the presenter's request callbacks, and ISearchListener lets the search
 * dialog hand the typed key back through search.
 */
public class WorkerListActivity extends BaseActivity implements ICommonViewUi, SearchActivity.ISearchListener {
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.sideBar)
  WaveSideBar mSideBar;
  PinyinWorkComparator mComparator;
  WorkerListAdapter adapter;
  WorkerTitleItemDecoration mDecoration;
  /**
   * mDateList is the full sorted list from the last response, and every search filters from it.
   */
  List<WorkerBean> mDateList = new ArrayList<>();
  /**
   * mResultList is the displayed list. It is never reassigned, because the adapter and mDecoration
   * keep this same instance.
   */
  List<WorkerBean> mResultList = new ArrayList<>();
  LinearLayoutManager manager;
  ICommonRequestPresenter iCommonRequestPresenter;
  SearchActivity searchActivity;
  /**
   * Holds the last search key, which is passed to the dialog so it reopens showing that key.
   */
  public String searchKey = "";

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_followlist;
  }

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    setToolbarTitle("我的同事");
    setToolbarRightImg(R.drawable.nav_search);
    searchActivity = SearchActivity.newInstance(this);
    iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
    initViews();
    // With no connection, no request is sent and the retry view is shown. clickRefresh repeats the
    // same check.
    if (NetHelper.isNetworkConnected(mContext)) {
      toRequest(ApiContants.EventTags.MyColleague);
    } else {
      showRefreshRetry();
    }
  }

  @Override
  public void clickRefresh() {
    super.clickRefresh();
    if (NetHelper.isNetworkConnected(mContext)) {
      toRequest(ApiContants.EventTags.MyColleague);
    } else {
      showRefreshRetry();
    }
  }

  @OnClick(R.id.right_btn)
  public void searchbtn() {
    searchActivity.show(getSupportFragmentManager(), "SearchFragment", searchKey);
  }

  private void initViews() {
    //实例化pinyin比较器
    mComparator = new PinyinWorkComparator();

    // adapter and manager are assigned below, but they are read only when the bar is touched,
    // after initViews has finished. A position of -1 means no item has that letter, so nothing
    // scrolls; an offset of 0 puts the group's first item at the top.
    mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
      @Override
      public void onLetterChange(String letter) {
        int position = adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
          manager.scrollToPositionWithOffset(position, 0);
        }
      }
    });
    manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);

    adapter = new WorkerListAdapter(this, mResultList);
    mRecyclerView.setAdapter(adapter);

    //首字母悬浮效果
    mDecoration = new WorkerTitleItemDecoration(this, mResultList);
    // The decoration is given mResultList, the same list the adapter shows.
    mRecyclerView.addItemDecoration(mDecoration);

    //添加分割线
    mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
  }


  /**
   * 填充数据
   *
   * @param result
   */
  private void filledData(final String result) {
    // The parsing runs 100 ms later on the looper of the thread that called filledData. The view
    // updates are then posted with runOnUiThread.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          // Both lists are cleared first, so a repeated response replaces the old entries rather
          // than adding to them.
          mResultList.clear();
          mDateList.clear();
          // Expects {"content":{"items":[...]}}. A missing key or item field throws and is
          // printed. Both lists are then left empty.
          JSONArray jsonArray = new JSONObject(result).getJSONObject("content").getJSONArray("items");
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            WorkerBean bean = new WorkerBean();
            bean.setClassId(jsonObject.getString("classId"));
            bean.setClassName(jsonObject.getString("className"));
            bean.setUserName(jsonObject.getString("userName"));
            bean.setImg(jsonObject.getString("img"));
            bean.setIntro(jsonObject.getString("intro"));
            bean.setUserId(jsonObject.getString("userId"));

            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(jsonObject.getString("userName"));
            // For example, pinyin "zhangsan" gives "Z". Empty pinyin gives "", which fails the
            // [A-Z] test below and becomes "#".
            String sortString = StringHelper.isEmpty(pinyin)?"":pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
              bean.setLetters(sortString.toUpperCase());
            } else {
              // Names whose pinyin starts with a digit or a symbol all fall into the "#" group.
              bean.setLetters("#");
            }
            mDateList.add(bean);
          }
          // Sorting with mComparator before the copy keeps each letter's items together in display
          // order.
          Collections.sort(mDateList, mComparator);
          // The displayed list gets a deep copy, so changes to the shown beans do not touch
          // mDateList.
          mResultList.addAll(CommonHelper.deepCopy(mDateList));
          adapter.notifyDataSetChanged();
        } catch (Exception e) {
          e.printStackTrace();
          // On any parse or copy failure both lists end up empty, which shows the empty-state view
          // below.
          mDateList.clear();
          mResultList.clear();
        }
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            dimissProgressSuccess();
            adapter.notifyDataSetChanged();
            // An empty result shows the "暂无同事用户" placeholder; otherwise the placeholder is
            // removed.
            if (mResultList.size() == 0) {
              showDefault(R.drawable.pic_empty_follow, "暂无同事用户");
            } else {
              dimissDefault();
            }
          }
        });
      }
    }, 100);
  }

  /**
   * 搜索数据
   *
   * @param key
   */
  public void searchData(final String key) {
    // The progress view is shown at once and hidden after the filtered list is posted.
    showProgress();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mResultList.clear();
        List<WorkerBean> newList = new ArrayList<>();
        // This is a case-insensitive substring match on userName. For example, the key "li"
        // matches "Li Lei". An empty key matches every bean, so clearing the search brings back
        // the full list.
        for (WorkerBean bean : mDateList) {
          if (bean.getUserName().toUpperCase().contains(key.toUpperCase())) {
            newList.add(bean);
          }
        }
        try {
          // If the copy throws, mResultList stays cleared and the list shows empty.
          mResultList.addAll(CommonHelper.deepCopy(newList));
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
    // Only the MyColleague tag is handled, and it is sent with userName set to an empty string.
    if (eventTag == ApiContants.EventTags.MyColleague) {
      HashMap<String, String> params = new HashMap<>();
      params.put("userName", "");
      iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/MyColleague/List", params);
    }
  }

  @Override
  public void getRequestData(int eventTag, String result) {
    if (eventTag == ApiContants.EventTags.MyColleague) {
      filledData(result);
    }
  }

  @Override
  public void onRequestSuccessException(int eventTag, String msg) {
    // For this tag, a request that succeeded but reported an error shows the empty placeholder.
    dimissProgressFail();
    if (eventTag == ApiContants.EventTags.MyColleague) {
      showDefault(R.drawable.pic_empty_follow, "暂无同事用户");
    }
  }

  @Override
  public void onRequestFailureException(int eventTag, String msg) {
    // On a network failure the progress view is hidden, and the list keeps whatever it was
    // showing.
    dimissProgressFail();
  }

  @Override
  public void isRequesting(int eventTag, boolean isRequestsing) {
    // This only shows progress when a request starts; the success and failure paths hide it.
    if (isRequestsing) {
      showProgress();
    }
  }


  @Override
  public void search(String s) {
    // The key is saved before filtering so the next dialog opens with it.
    searchKey = s;
    searchData(searchKey);
  }
}
