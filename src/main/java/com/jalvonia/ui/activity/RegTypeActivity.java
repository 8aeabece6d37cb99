/*
 * Lets the user choose between two registration types and opens RegActivity with the choice,
 * "user" or "cod", in the "data" extra. RegActivity turns that extra into the request's type field
 * and uses it to choose the authentication screen that follows.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.utils.CommonHelper;

public class RegTypeActivity extends BaseActivity {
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
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_item)
    CardView userItem;
    @BindView(R.id.cod_icon)
    ImageView codIcon;
    @BindView(R.id.cod_item)
    CardView codItem;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regtype;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
    }

    @OnClick({R.id.user_item, R.id.cod_item})
    public void click(View view) {
        // Only the two ids listed in @OnClick reach here, so the bundle always carries "data" as
        // either "user" or "cod".
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.user_item) bundle.putString("data", "user");
        else if (view.getId() == R.id.cod_item) bundle.putString("data","cod");
        CommonHelper.goActivity(mContext, RegActivity.class, bundle, true);
    }
}
