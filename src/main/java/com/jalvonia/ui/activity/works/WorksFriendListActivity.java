/*
 * Shows the user's colleagues grouped by class in a sticky-header expandable list. Tapping a
 * member either opens its details or hands the picked member back to the caller. Loading takes two
 * steps: the -633 request fetches the group list, and its reply replaces mResultList and fires the
 * member-list request. The member reply files each member under the group with the same class id,
 * and mResultList is then mirrored into mSearchResultList, which the adapter displays. A search
 * stores the key and restarts both steps, using the key as the user-name filter; adding a group
 * posts the name and then reloads.
 */
package com.jalvonia.ui.activity.works;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.WorksFriendChildBean;
import com.jalvonia.been.WorksFriendGroupBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.activity.SearchActivity;
import com.jalvonia.ui.adapter.works.WorksFriendListAdapter;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class WorksFriendListActivity extends BaseActivity implements ICommonViewUi, SearchActivity.ISearchListener {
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
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;

    WorksFriendListAdapter adapter;
    /**
     * Groups from the server, plus any groups built from members whose class id matched none of
     * them.
     */
    ArrayList<WorksFriendGroupBean> mResultList = new ArrayList<>();
    /**
     * Handed to the adapter. It is refilled from mResultList after each load, so the group and
     * child positions in the click listeners index into it.
     */
    ArrayList<WorksFriendGroupBean> mSearchResultList = new ArrayList<>();
    ICommonRequestPresenter iCommonRequestPresenter;
    SearchActivity searchActivity;
    /**
     * Counts error callbacks for tags other than -633 and 642; the progress dialog closes when the
     * count equals requestCount, and search resets it to 0.
     */
    int requestNum = 0;
    int requestCount = 0;

    /**
     * User-name filter sent with the member-list request.
     */
    public String searchKey = "";
    /**
     * True when the caller passed a "data" extra. A child click then hands the member back as a
     * result instead of opening its detail page.
     */
    boolean isHandler = false;

    /**
     * Group name from the add dialog, read by the FRIENDGROUPADD request.
     */
    String addClassName = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_worksfriendlist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("人员列表");
        setToolbarRightImg(R.drawable.nav_search);
        searchActivity = SearchActivity.newInstance(this);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);

        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")){
            isHandler = true;
        }

        stickyLayout.setSticky(false);

        // Must run before the first request, because the reply handlers call
        // adapter.notifyDataSetChanged.
        refreshListView();


        toRequest(-633);
    }

    @OnClick(R.id.right_btn)
    public void searchbtn(){
        // Passes the current key so the search fragment can show it; the new key arrives through
        // search().
        searchActivity.show(getSupportFragmentManager(),"SearchFragment",searchKey);
    }


    @OnClick({R.id.add_btn})
    public void add(){
        new MaterialDialog.Builder(this)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入分组名字", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Blank input leaves the dialog open and sends nothing.
                        if(!StringHelper.isEmpty(input.toString())){
                            addClassName = input.toString();
                            toRequest(ApiContants.EventTags.FRIENDGROUPADD);
                            dialog.dismiss();
                        }
                    }
                }).show();
    }

    @Override
    public void toRequest(int eventTag) {
        // -633 loads the group list as page 1 with a page size of 10000.
        if(eventTag == -633){
            showProgress();
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("currentPage","1");
            hashMap.put("pageSize","10000");
            hashMap.put("isConceal","true");
            hashMap.put("isUseOneself","false");
            iCommonRequestPresenter.request(eventTag,mContext, "User/Personal/MyColleague/ClassList",hashMap);
        }else if(eventTag == ApiContants.EventTags.FRIENDCLASSCOLLEAGUELIST){
            HashMap<String,String> hashMap = new HashMap<>();
            // Sends an empty class id and the search key as user name; the reply is grouped by
            // classId on the client, so members of any class may come back.
            hashMap.put("classId","");
            hashMap.put("userName",searchKey);

            iCommonRequestPresenter.request(eventTag,mContext, "User/Personal/MyColleague/List",hashMap);
        }else if(eventTag == ApiContants.EventTags.FRIENDGROUPADD){
            showProgress();
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("className",addClassName);

            iCommonRequestPresenter.request(eventTag,mContext, "User/Personal/EnterpriseFriendClass/Add",hashMap);
        }

    }

    /**
     * Same member-list request as the FRIENDCLASSCOLLEAGUELIST branch of toRequest, but under
     * whatever tag the caller gives and without showing progress. getRequestData routes the reply
     * by that tag.
     */
    public void toRequestEvent(int eventTag) {


            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("classId","");
            hashMap.put("userName",searchKey);

            iCommonRequestPresenter.request(eventTag,mContext, "User/Personal/MyColleague/List",hashMap);
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if(eventTag == -633){
            // Each group reply replaces the whole list, dropping members merged earlier; the
            // member request fired below fills them in again.
            mResultList.clear();
            mResultList.addAll(new JsonHelper<>(WorksFriendGroupBean.class).getDatas(result,"content","items"));

            mSearchResultList.clear();
            mSearchResultList.addAll(mResultList);

            // Tag 0 is not -633, so unless it equals FRIENDGROUPADD its reply reaches the final
            // merge branch below. The progress dialog shown by toRequest stays up until that
            // branch calls dimissProgressSuccess.
            toRequestEvent(0);

            adapter.notifyDataSetChanged();
        }else if(eventTag == ApiContants.EventTags.FRIENDGROUPADD){
            if(HttpStatusHelper.isSuccess(result)){
                dimissProgressSuccess();
                showToast("添加成功");
                // Reload the groups so the new one appears.
                toRequest(-633);
            }else{
                dimissProgressFail();
                showToast(HttpStatusHelper.getStatusMsg(result));
            }
        } else {
            ArrayList<WorksFriendChildBean> worksFriendChildBeanList = (ArrayList<WorksFriendChildBean>) new JsonHelper<>(WorksFriendChildBean.class).getDatas(result,"content","items");

            // Each member goes into the first group whose classID equals its classId. With groups
            // A and B and members (A, x) and (C, y), x joins A's children and y creates a new
            // collapsed group C at the end. A later member of class C then finds that new group,
            // so no class appears twice.
            for (WorksFriendChildBean childBean : worksFriendChildBeanList) {
                boolean isGroup = false;

                for(WorksFriendGroupBean worksFriendGroupBean : mResultList){
                    if(childBean.getClassId().equals(worksFriendGroupBean.getClassID())){
                        // The children list is created on the first matching member.
                        if(worksFriendGroupBean.getChildren() == null){
                            worksFriendGroupBean.setChildren(new ArrayList<>());
                        }
                        worksFriendGroupBean.getChildren().add(childBean);

                        isGroup = true;

                        break;
                    }
                }

                if(!isGroup){
                    WorksFriendGroupBean groupBean = new WorksFriendGroupBean();
                    groupBean.setClassID(childBean.getClassId());
                    groupBean.setClassName(childBean.getClassName());

                    ArrayList<WorksFriendChildBean> arrayList = new ArrayList<>();
                    arrayList.add(childBean);

                    groupBean.setChildren(arrayList);

                    groupBean.setExpand(false);

                    mResultList.add(groupBean);
                }
            }

            // Rebuild the displayed list after merging, since new groups may have been appended to
            // mResultList.
            mSearchResultList.clear();
            mSearchResultList.addAll(mResultList);

            dimissProgressSuccess();

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Errors on tags other than -633 and 642 are counted, and the dialog closes once the count
        // equals requestCount.
        if(eventTag != -633 && eventTag != 642){
            requestNum++;
            if(requestNum == requestCount){
                dimissProgressSuccess();
            }
        }
        else if(eventTag == ApiContants.EventTags.FRIENDGROUPADD){
            dimissProgressFail();
        }
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same counting as onRequestSuccessException.
        if(eventTag != -633 && eventTag != 642){
            requestNum++;
            if(requestNum == requestCount){
                dimissProgressSuccess();
            }
        }
        else if(eventTag == ApiContants.EventTags.FRIENDGROUPADD){
            dimissProgressFail();
        }
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Any request that finishes closes the progress dialog, whatever its tag.
        if(!status){
            dimissProgress();
        }
    }

    public  void refreshListView() {
        // The adapter is built over mSearchResultList, which the listeners below index with the
        // positions they receive.
        adapter = new WorksFriendListAdapter(mContext,mSearchResultList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                WorksFriendListAdapter expandableAdapter = ((WorksFriendListAdapter) adapter);
                // A header tap toggles its group between expanded and collapsed.
                if (expandableAdapter.isExpand(groupPosition)) {
                    expandableAdapter.collapseGroup(groupPosition);
                } else {
                    expandableAdapter.expandGroup(groupPosition);
                }
            }
        });

        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Bundle bundle = new Bundle();

                // In pick mode the chosen member goes under the "data" key to
                // CommonHelper.goResult with RESULT_OK; WorksHandlerActivity reads that key when
                // the result for request code FRIEND comes back.
                if(isHandler){
                    bundle.putSerializable("data",(Serializable) mSearchResultList.get(groupPosition).getChildren().get(childPosition));
                    CommonHelper.goResult(mContext,bundle, Activity.RESULT_OK);
                }
                else{
                    bundle.putSerializable("data",(Serializable) mSearchResultList.get(groupPosition).getChildren().get(childPosition));
                    CommonHelper.goActivity(mContext, WorksFriendInfoActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void search(String value) {
        // Reset the error counter for the new round of requests.
        requestNum = 0;

        // Drop members merged into the current groups before reloading.
        for(WorksFriendGroupBean bean : mResultList){
            bean.setChildren(null);
        }

        searchKey = value;

        // Restarts the full load: groups first, then members filtered by the new key.
        this.toRequest(-633);
    }
}
