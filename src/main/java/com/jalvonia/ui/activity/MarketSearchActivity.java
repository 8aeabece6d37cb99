/*
 * Search page that shows the text passed in under the data extra. When the screen button is
 * tapped, it hands the current text, together with code 1000, to CommonHelper.goResult.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.utils.CommonHelper;

/**
 * 搜索页面
 */

public class MarketSearchActivity extends BaseActivity {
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
    @BindView(R.id.screen_btn)
    ImageView screenBtn;
    @BindView(R.id.ed)
    EditText ed;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_marketsearch;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("搜索");
        // Requires the starting intent to carry extras; without them getExtras returns null and
        // this line throws. A missing data key only leaves the field empty.
        ed.setText(getIntent().getExtras().getString("data"));
    }

    @OnClick(R.id.screen_btn)
    public void click(View v){
        if(v.getId() == R.id.screen_btn){
            Bundle bundle = new Bundle();
            bundle.putString("data",ed.getText().toString());
            // The edited text goes back under the same data key it arrived with.
            CommonHelper.goResult(mContext,bundle,1000);
        }
    }
}
