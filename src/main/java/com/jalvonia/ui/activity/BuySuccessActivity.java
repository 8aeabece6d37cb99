/*
 * Shows the text passed in as "data" and, when look_tv is tapped, opens MyBuyListActivity with the
 * incoming "type" passed on.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.utils.CommonHelper;

public class BuySuccessActivity extends BaseActivity{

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
    @BindView(R.id.buy_jifen_tv)
    TextView buyJifenTv;

    @Override
    protected boolean isBindEventBusHere() {
        // No EventBus registration, so onEvent is never delivered here.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bugsuccess;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Needs the launching intent to carry extras; without them getExtras() returns null and
        // this line throws.
        String data = getIntent().getExtras().getString("data");
        buyJifenTv.setText(data);
    }

    @OnClick(R.id.look_tv)
    public void look(){
        Bundle bundle = new Bundle();
        // Reads "type" from the same extras; if the key is missing, null is passed on.
        bundle.putString("type",getIntent().getExtras().getString("type"));
        CommonHelper.goActivity(mActivity,MyBuyListActivity.class,bundle);
    }
}
