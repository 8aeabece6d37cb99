/*
 * Shows one friend's profile from the WorksFriendChildBean passed in the "data" extra: avatar,
 * user name and class name. It offers two actions: opening a one-to-one chat keyed by the friend's
 * user id, and opening WorksHandlerActivity with the friend attached to send a work list.
 */
package com.jalvonia.ui.activity.works;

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
import com.jalvonia.been.WorksFriendChildBean;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.activity.ChatActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.tencent.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户资料
 */

public class WorksFriendInfoActivity extends BaseActivity {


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
    @BindView(R.id.icon_logo)
    CircleImageView iconLogo;
    @BindView(R.id.class_conter)
    View classConter;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.works_conter)
    View worksConter;
    @BindView(R.id.works_tv)
    TextView worksTv;
    @BindView(R.id.power_conter)
    View powerConter;
    @BindView(R.id.power_tv)
    TextView powerTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.call_item)
    LinearLayout callItem;
    @BindView(R.id.fa_item)
    LinearLayout faItem;

    /**
     * Set in initViewsAndEvents and read by both click actions, so both depend on the intent
     * having carried it.
     */
    WorksFriendChildBean worksFriendChildBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_worksfriendinfo;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("用户资料");
        // Callers must put a WorksFriendChildBean under "data"; without any extras, getExtras
        // returns null and this line throws.
        worksFriendChildBean = (WorksFriendChildBean) getIntent().getExtras().getSerializable("data");
        GlideHelper.load(mContext, iconLogo, worksFriendChildBean.getImg(), R.drawable.load);
        nameTv.setText(worksFriendChildBean.getUserName());
        // Only the avatar, name and class label are filled in; the works and power labels keep
        // their layout text.
        classTv.setText(worksFriendChildBean.getClassName());
    }

    @OnClick({R.id.call_item, R.id.fa_item})
    public void click(View view) {
        if (view.getId() == R.id.call_item) {
            // The chat screen receives the friend's user id as "identify" and a C2C conversation
            // type, the one-to-one type of the Tencent IM SDK.
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("identify", worksFriendChildBean.getUserId());
            intent.putExtra("type", TIMConversationType.C2C);
            mContext.startActivity(intent);
        } else if (view.getId() == R.id.fa_item) {
            //发送工作清单
            Bundle bundle = new Bundle();
            // Sends the whole bean plus status 0, the same status WorksBillActivity uses for its
            // publish button.
            bundle.putSerializable("data", worksFriendChildBean);
            bundle.putInt("status", 0);
            CommonHelper.goActivity(mContext, WorksHandlerActivity.class, bundle);

        }
    }

}
