/*
 * Lets the user build a list of specification entries: earlier picks arrive in the launching
 * Intent, new ones are chosen from a DialogPublishSpec, and the confirm tap returns the picked
 * list to the caller. mResultList holds the candidates passed under "data" and feeds the dialog.
 * selectResultList holds the picked beans and mirrors valueLayout child for child, each row being
 * a PublishSpecItem built with its index. initData must run before initUi so the rows come from
 * the incoming "value" list; onChooseBean, onDelItem and onActivityResult then keep the list and
 * the rows in step.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.been.PublishFuliaoSpecBean;
import com.jalvonia.listeners.IDialogChooseBean;
import com.jalvonia.ui.dialog.DialogPublishSpec;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.view.PublishSpecItem;

import java.util.ArrayList;

public class PublishFuliaoSpecAddActivity extends BaseActivity implements IDialogChooseBean,
        PublishSpecItem.OnHandleListener
 {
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
    @BindView(R.id.add_icon)
    ImageView addIcon;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.add_btn)
    RelativeLayout addBtn;
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;

    /**
     * Result code passed to CommonHelper.goResult when the picked list is sent back, so the caller
     * matches on 101.
     */
    public final static int RESULTCODE = 101;
    /**
     * Candidate beans from the Intent's "data" extra; this activity only reads them to fill the
     * add dialog.
     */
    ArrayList<PublishFuliaoSpecBean> mResultList = new ArrayList<>();
    /**
     * Picked beans in display order; index i matches child i of valueLayout, which onDelItem
     * relies on when it removes by position.
     */
    ArrayList<PublishFuliaoSpecBean> selectResultList = new ArrayList<>();
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishordernumcolor;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("规格");


        addTv.setText("添加规格");
        setToolbarRightTv(" 确定");
        setToolbarRightTvColor(R.color.color_ec9b00);
        // initData fills both lists from the extras before initUi creates one row per picked bean.
        initData();
        initUi();
    }

    @OnClick({R.id.right_tv,R.id.add_btn})
    public void click(View view){
        // The add button opens the chooser with the candidate list; the pick comes back through
        // onChooseBean because this activity is passed as the IDialogChooseBean.
        if (view.getId() == R.id.add_btn){
            new DialogPublishSpec(mContext,mResultList,this).show();
        }else if (view.getId() == R.id.right_tv){
            // The confirm text packs the current picks under "data" and returns them with
            // RESULTCODE.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", selectResultList);
            CommonHelper.goResult(mContext, bundle, RESULTCODE);
        }
    }

    @Override
    public void onDelItem(int pos){
        // The row and the bean at the same index are removed together so the two stay aligned.
        valueLayout.removeViewAt(pos);
        selectResultList.remove(pos);
    }

    @Override
    public void onClickItem(int pos){

    }

    private void initData(){
        // Each extra is optional; a missing key leaves that list empty, so with neither present
        // the screen starts with no rows.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")){
            mResultList.addAll((ArrayList<PublishFuliaoSpecBean>) getIntent().getExtras().getSerializable("data"));
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("value")){
            selectResultList.addAll((ArrayList<PublishFuliaoSpecBean>) getIntent().getExtras().getSerializable("value"));
        }
    }

    private void initUi(){
        // Existing rows are cleared first so a reload, as in onActivityResult, does not duplicate
        // them; rows get indices 0 to n-1.
        valueLayout.removeAllViews();
        for (int i = 0 ; i < selectResultList.size();i++){
            valueLayout.addView(new PublishSpecItem(mContext,selectResultList.get(i),i,this));
        }
    }

     @Override
     public void onReturnBack(boolean isFromKeyEvent) {
        // Always forwards true to the base class, whatever value the caller passed.
        super.onReturnBack(true);

     }


     @Override
    public void onChooseBean(Object targetBean) {
        PublishFuliaoSpecBean publishFuliaoSpecBean = (PublishFuliaoSpecBean) targetBean;
        // The new row's index is one past the last row's own index rather than the child count:
        // with rows at 0 and 1 the next gets 2, and an empty layout starts at 0.
        if (valueLayout.getChildCount() == 0){
            valueLayout.addView(new PublishSpecItem(mContext,publishFuliaoSpecBean,0,this));
        }else {
            PublishSpecItem lastSpecItem = (PublishSpecItem) valueLayout.getChildAt(valueLayout.getChildCount() - 1);
            int lastPos = lastSpecItem.getPos() + 1;
            valueLayout.addView(new PublishSpecItem(mContext,publishFuliaoSpecBean,lastPos,this));
        }
        selectResultList.add(publishFuliaoSpecBean);
    }

    @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);

         // A result code of 108 carries a replacement list under "data"; the picks are swapped
         // wholesale and every row is rebuilt.
         if (resultCode == 108){
             selectResultList.clear();
             selectResultList.addAll((ArrayList<PublishFuliaoSpecBean>) data.getExtras().getSerializable("data"));
             initUi();
         }
     }
 }
