/*
 * Shows the guide screen from activity_dialogguide, binds three of its views and records the
 * source bounds carried by the launching intent.
 */
package com.jalvonia.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;

import org.greenrobot.eventbus.EventBus;

public class DialogGuideActivity extends Activity {

    @BindView(R.id.market_tv)
    TextView marketTv;
    @BindView(R.id.marke_layout)
    LinearLayout markeLayout;
    @BindView(R.id.marke_line)
    ImageView markeLine;

    Rect mRect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogguide);
        ButterKnife.bind(this);
        // getSourceBounds returns null when the intent carries no bounds, so mRect can be null.
        mRect = getIntent().getSourceBounds();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
