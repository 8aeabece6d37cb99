/*
 * Lets the user pick one size standard and shows that standard's sizes in a vertical list, then
 * hands the chosen standard back through CommonHelper.goResult. The launching intent supplies
 * every standard under "data" and the current choice under "value". The adapter reads mResultList,
 * which update() refills from the chosen bean's sizes. A single-select dialog changes the choice
 * through onSingleSelect, and the toolbar's right text sends the current bean back with SIZE_CODE.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.R;
import com.jalvonia.been.CostumeSizeBean;
import com.jalvonia.ui.adapter.PublishFactorySizeAdapter;
import com.jalvonia.ui.dialog.DialogPublishSingleSelectType;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.CommonHelper;

import java.util.ArrayList;

public class PublishFactorySizeActivity extends BaseActivity implements DialogPublishSingleSelectType.ISingleSelectListener{

    /**
     * Code passed with the result bundle. It has the same value, 108, as RESULTCODE in
     * PublishFuliaoColorNumActivity.
     */
    public static final int SIZE_CODE=108;

    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.recyclerView)
     RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.sizetitle_tv)
    TextView sizetitleTv;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.value_tv)
    TextView valueTv;
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    PublishFactorySizeAdapter publishFactorySizeAdapter;
    /**
     * The adapter is built around this list instance, so update() clears and refills it in place
     * rather than replacing it.
     */
    ArrayList<CostumeSizeBean.SizeBean>  mResultList=new  ArrayList<>();

   /**
    * Every standard the dialog offers. onSingleSelect indexes into it by the dialog's position.
    */
   ArrayList<CostumeSizeBean>costumeSizeBeans;
   /**
    * The current choice. It is null until "value" is supplied or the user picks from the dialog,
    * and it is what the confirm click sends back.
    */
   CostumeSizeBean costumeSizeBean;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishfactorysize;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("尺码标准");
        setToolbarRightTv("确定");
        setToolbarRightTvColor(R.color.color_ec9b00);

        // Order matters: refreshListView must create the adapter before initData, because initData
        // may call update(), which notifies that adapter.
        initHeader();
        refreshListView();
        initData();
    }

    @OnClick({R.id.item,R.id.right_tv})
    public  void  click(View view){
        if(view.getId()==R.id.item){
            // Passes the current title as the preselected text and 10 as the type tag.
            // onSingleSelect only reacts to that tag.
            new DialogPublishSingleSelectType(mContext , "尺码标准",costumeSizeBeans, sizetitleTv.getText().toString(),  10, this).show();
        }else  if (view.getId()==R.id.right_tv){
            Bundle bundle=new Bundle();
            // With no choice made yet, costumeSizeBean is null and the bundle carries null under
            // "data".
            bundle.putSerializable("data",costumeSizeBean);
            CommonHelper.goResult(  mContext,  bundle  ,SIZE_CODE);

        }
    }

    private void  initHeader(){
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        BottomLoadView bottomView = new BottomLoadView(mContext);
        twinklingRefresh.setBottomView(bottomView);
        // Refresh and load-more are both turned off, so the layout only hosts the list without
        // pull behaviour.
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(false);
        twinklingRefresh.setEnableRefresh(false);
        twinklingRefresh.setDigestMotionEvent(true);//不让下拉刷新和上拉OverScroll抢事件
        twinklingRefresh.setDoneCareMotionEvent(true);//按下事件会收到
    }

    private void initData() {
        costumeSizeBeans= (ArrayList<CostumeSizeBean>) getIntent().getExtras().getSerializable("data");
        costumeSizeBean= (CostumeSizeBean) getIntent().getExtras().getSerializable("value");

        // Without a "value" extra the title stays as laid out and the list stays empty until a
        // dialog pick.
        if(costumeSizeBean!=null){
            sizetitleTv.setText(costumeSizeBean.getSizeClassName());
            update();
        }

    }

    private void update() {
        mResultList.clear();
        // Assumes getSize() returns an ArrayList, since the result is cast to one.
        mResultList.addAll((ArrayList<CostumeSizeBean.SizeBean>) costumeSizeBean.getSize());
        publishFactorySizeAdapter.notifyDataSetChanged();
    }

    public  void  refreshListView(){
        publishFactorySizeAdapter=new PublishFactorySizeAdapter(mContext,mResultList);

        recyclerView.setAdapter(publishFactorySizeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onSingleSelect(int type, int postion) {
            // Only the dialog opened with type 10 is handled; other types are ignored.
            if(type==10){
                // Compares titles to detect a real change. For example, going from standard A to B
                // sets every size value of A to "0" before B becomes current. Picking the same
                // name again keeps A's values.
                if(costumeSizeBean!=null&&!sizetitleTv.getText().toString().equals(costumeSizeBeans.get(postion).getSizeClassName())){

                    for(CostumeSizeBean.SizeBean sizeBean:costumeSizeBean.getSize()){
                        sizeBean.setSizeValue("0");
                    }
                }
                // postion must be a valid index into costumeSizeBeans.
                costumeSizeBean=costumeSizeBeans.get(postion);
                sizetitleTv.setText(costumeSizeBean.getSizeClassName());
                update();
            }
    }
}
