/*
 * Edits order quantities per colour for a list of fuliao specs shown as a grouped, expandable
 * list. The list arrives under "data", and the adapter and the activity share it. Adding a colour
 * entry is a two-step exchange: addColorNum stores the group index and opens a dialog, and the
 * dialog's onChooseBean appends the chosen entry to that group. Deletion removes an entry
 * directly. Confirming sends the same, now edited, list back with RESULTCODE.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.jalvonia.R;
import com.jalvonia.been.PublishFuliaoSpecBean;
import com.jalvonia.listeners.IDialogChooseBean;
import com.jalvonia.ui.adapter.PublishFuliaoColorAdapter;
import com.jalvonia.ui.dialog.DialogPublishFuliaoColorNum;
import com.jalvonia.utils.CommonHelper;

import java.util.ArrayList;

public class PublishFuliaoColorNumActivity extends BaseActivity implements  PublishFuliaoColorAdapter.IHandleColorNum
, IDialogChooseBean {

    /**
     * Result code handed to CommonHelper.goResult with the edited list.
     */
    public static final  int RESULTCODE=108;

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

    /**
     * The same instance is given to the adapter, so changes made here only need a notify to
     * appear.
     */
    private ArrayList<PublishFuliaoSpecBean> mResultList;
    PublishFuliaoColorAdapter adapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishfuliaocolocnum;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订单数量/颜色");
        setToolbarRightTv(" 确定");
        setToolbarRightTvColor(R.color.color_ec9b00);

        // The "data" extra must hold an ArrayList of PublishFuliaoSpecBean, because of the cast.
        mResultList= (ArrayList<PublishFuliaoSpecBean>) getIntent().getExtras().getSerializable("data");

        refreshListView();
    }

    @OnClick({R.id.right_tv})
    public  void  click(){
        Bundle bundle=new Bundle();
        // Sends back the list object that the add and delete handlers changed in place.
        bundle.putSerializable("data",mResultList);
        CommonHelper.goResult(  mContext,  bundle  ,RESULTCODE);
    }


    public  void  refreshListView(){
        adapter=new PublishFuliaoColorAdapter(mContext,mResultList,this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A header tap toggles its group: an expanded group collapses and a collapsed one expands.
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                PublishFuliaoColorAdapter expandableAdapter = (PublishFuliaoColorAdapter) adapter;
                //根据isExpand判断组是否展开
                if (expandableAdapter.isExpand(groupPosition)) {
                    //若已展开，则折叠组
                    expandableAdapter.collapseGroup(groupPosition);
                } else {
                    //若已折叠，则展开组
                    expandableAdapter.expandGroup(groupPosition);
                }
            }
        });

        //为每个子项设置点击事件
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {


            }
        });
    }


    /**
     * Group index shared between addColorNum and onChooseBean. A choice is only correct if it
     * follows the add that opened its dialog.
     */
    int addGroupPos;
    @Override
    public void addColorNum(int groupPos) {
        addGroupPos=groupPos;
        new DialogPublishFuliaoColorNum(mContext,this).show();
    }

    @Override
    public void delColorNum(int groupPos,int childPos) {
       // groupPos and childPos must be valid indexes. A group with a null list is left untouched.
       PublishFuliaoSpecBean publishFuliaoSpecBean= mResultList.get(groupPos);
        if(publishFuliaoSpecBean.getColorNumBeanArrayList()!=null){
            publishFuliaoSpecBean.getColorNumBeanArrayList().remove(childPos);
            // A full data-set notify is used, since removing a child shifts every later row.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChooseBean(Object o) {
        // The dialog must supply a ColorNumBean, because of the cast.
        PublishFuliaoSpecBean.ColorNumBean colorNumBean=(PublishFuliaoSpecBean.ColorNumBean) o;
        PublishFuliaoSpecBean publishFuliaoSpecBean= mResultList.get(addGroupPos);

        // A group starts with no list, so the first added entry creates it.
        if(publishFuliaoSpecBean.getColorNumBeanArrayList()==null){
            ArrayList<PublishFuliaoSpecBean.ColorNumBean>colorNumBeanArrayList=new ArrayList<>();
            publishFuliaoSpecBean.setColorNumBeanArrayList(colorNumBeanArrayList);
        }
        publishFuliaoSpecBean.getColorNumBeanArrayList().add(colorNumBean);
        adapter.notifyDataSetChanged();
    }
}
